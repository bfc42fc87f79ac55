package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfirmationRepository {

	@NotNull
	x observeConfirmation();

	/**
	 * The token may be null here and in validateTransfer; confirmTransfer takes a
	 * TransferSuccessModel instead.
	 */
	@NotNull
	x submitTransfer(@Nullable String token, @NotNull TransferModel transferModel);

	@NotNull
	x confirmTransfer(@NotNull TransferModel transferModel, @NotNull TransferSuccessModel transferSuccess);

	@NotNull
	x validateTransfer(@Nullable String token, @NotNull TransferModel transferModel);
}
