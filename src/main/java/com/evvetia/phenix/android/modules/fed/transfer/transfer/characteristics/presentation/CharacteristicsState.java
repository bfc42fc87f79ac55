package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation;

import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.ExecutionType;

import org.jetbrains.annotations.NotNull;

/**
 * Starts as a punctual transfer with all three execution types enabled, amount and date locked and
 * fees hidden; loading has no initial value and reads null until set.
 */
public final class CharacteristicsState {
	@NotNull
	public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

	@NotNull
	public final MutableLiveData<Boolean> deferredEnabled = new MutableLiveData<>(true);
	@NotNull
	public final MutableLiveData<Boolean> periodicEnabled = new MutableLiveData<>(true);

	@NotNull
	public final MutableLiveData<ExecutionType> executionType = new MutableLiveData<>(ExecutionType.PUNCTUAL);

	@NotNull
	public final MutableLiveData<Boolean> punctualEnabled = new MutableLiveData<>(true);
	@NotNull
	public final MutableLiveData<Boolean> amountEditable = new MutableLiveData<>(false);
	@NotNull
	public final MutableLiveData<Boolean> dateEditable = new MutableLiveData<>(false);
	@NotNull
	public final MutableLiveData<Boolean> feesVisible = new MutableLiveData<>(false);
}
