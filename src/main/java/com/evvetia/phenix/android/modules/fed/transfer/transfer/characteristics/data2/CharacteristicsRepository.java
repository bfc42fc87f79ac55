package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Both methods take the same non-null TransferModel and return a non-null result.
 */
public interface CharacteristicsRepository {

	@NotNull
	Flow observeCharacteristics(@NotNull TransferModel transferModel);

	@NotNull
	Flow observeFees(@NotNull TransferModel transferModel);

}
