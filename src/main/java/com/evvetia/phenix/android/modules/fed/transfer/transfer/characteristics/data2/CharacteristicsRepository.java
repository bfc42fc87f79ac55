package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Both methods take the same non-null TransferModel and return a non-null result.
 */
public interface CharacteristicsRepository {

	@NotNull
	x observeCharacteristics(@NotNull TransferModel transferModel);

	@NotNull
	x observeFees(@NotNull TransferModel transferModel);

}
