/*
 * Declares the confirmation step as Kotlin flows. It observes socket state, submits and validates
 * a transfer with an optional token, and confirms a transfer with its success model to produce a
 * Uri.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain;

import android.net.Uri;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfirmationRepository {

	@NotNull
	Flow<SocketState> observeConfirmation();

	/**
	 * The token may be null; the same model is also passed to validateTransfer.
	 */
	@NotNull
	Flow<TransferResult> submitTransfer(@Nullable String token, @NotNull TransferModel transferModel);

	@NotNull
	Flow<Uri> confirmTransfer(@NotNull TransferModel transferModel, @NotNull TransferSuccessModel transferSuccess);

	@NotNull
	Flow<TransferResult> validateTransfer(@Nullable String token, @NotNull TransferModel transferModel);
}
