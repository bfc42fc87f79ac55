package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * The summary takes no argument; the per-saving overview needs a non-null savingId.
 */
public interface SavingOverviewRepository {
    @NotNull
    x getOverviewSummary();

    @NotNull
    x getSavingOverview(@NotNull String savingId);
}
