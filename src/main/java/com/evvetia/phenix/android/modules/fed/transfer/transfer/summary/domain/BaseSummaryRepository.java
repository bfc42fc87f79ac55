/*
 * Returns a raw-typed flow for a transfer model, so collectors must cast the emitted values
 * themselves.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface BaseSummaryRepository {

	@NotNull
	Flow observeSummary(@NotNull TransferModel transferModel);
}
