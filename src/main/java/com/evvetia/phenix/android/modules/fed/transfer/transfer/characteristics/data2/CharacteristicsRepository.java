/*
 * Declares the data source for the characteristics step. Each operation takes one transfer model
 * and returns a Kotlin flow: one of control models, one of control results, and one of transfer
 * amounts.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.ControlResult;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferAmount;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Every method takes the same non-null TransferModel and returns a non-null result.
 */
public interface CharacteristicsRepository {

	@NotNull
	Flow<TransferControlModel> observeCharacteristics(@NotNull TransferModel transferModel);

	@NotNull
	Flow<ControlResult> checkTransfer(@NotNull TransferModel transferModel);

	/**
	 * Emits TransferAmount values rather than booleans, so callers branch on the amount subtype.
	 */
	@NotNull
	Flow<TransferAmount> isImmediateTransferAvailable(@NotNull TransferModel transferModel);

}
