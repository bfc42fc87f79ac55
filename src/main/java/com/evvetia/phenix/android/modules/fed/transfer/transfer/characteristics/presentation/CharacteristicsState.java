/*
 * Holds the characteristics screen state as public final MutableLiveData fields. Lifecycle owners
 * observe them, and updates go through setValue or postValue. The holder objects never change;
 * only their values do. Apart from loading, every field is created with an initial value, so
 * observers get a value on their first subscription.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation;

import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.ExecutionType;

import org.jetbrains.annotations.NotNull;

/**
 * Starts as a punctual transfer with the deferred and periodic fields hidden and the reference
 * shown; loading has no initial value and reads null until set.
 */
public final class CharacteristicsState {
	@NotNull
	public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

	@NotNull
	public final MutableLiveData<Boolean> deferredEnabled = new MutableLiveData<>(true);
	@NotNull
	public final MutableLiveData<Boolean> referenceVisible = new MutableLiveData<>(true);

	/**
	 * Starts as PUNCTUAL, the same value ExecutionTypeMapper falls back to, so a missing stored
	 * type and a fresh state agree.
	 */
	@NotNull
	public final MutableLiveData<ExecutionType> executionType = new MutableLiveData<>(ExecutionType.PUNCTUAL);

	@NotNull
	public final MutableLiveData<Boolean> punctualOptionsVisible = new MutableLiveData<>(true);
	/**
	 * The execution date, end date and periodicity fields start hidden to match the initial
	 * PUNCTUAL type; change them together with executionType.
	 */
	@NotNull
	public final MutableLiveData<Boolean> executionDateVisible = new MutableLiveData<>(false);
	@NotNull
	public final MutableLiveData<Boolean> endDateVisible = new MutableLiveData<>(false);
	@NotNull
	public final MutableLiveData<Boolean> periodicityVisible = new MutableLiveData<>(false);
	@NotNull
	public final MutableLiveData<Boolean> optionsVisible = new MutableLiveData<>(true);
	@NotNull
	public final MutableLiveData<Boolean> formVisible = new MutableLiveData<>(true);
}
