package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Both calls are keyed by contract id, not card id.
 */
public interface CeilingOverviewRepository {
    @NotNull x getCeilingOverview(@NotNull String contractId);

    @NotNull x getCeilingHistory(@NotNull String contractId);
}
