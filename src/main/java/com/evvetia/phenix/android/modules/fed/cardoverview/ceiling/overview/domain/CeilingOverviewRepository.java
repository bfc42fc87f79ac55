/*
 * Two calls keyed by contract id: one emits CeilingOverviewState values for update eligibility,
 * the other emits CeilingCardModel values.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CeilingOverviewRepository {
    @NotNull Flow<CeilingOverviewState> getCeilingsUpdateEligibility(@NotNull String contractId);

    @NotNull Flow<CeilingCardModel> getCeilings(@NotNull String contractId);
}
