package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain;

import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.CeilingPeriod;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

public interface CeilingUpdateRepository {
    @NotNull x getCeilingStatus(@NotNull String contractId);

    /**
     * Updates one contract's ceiling for a single period: DAY, WEEK or MONTH.
     */
    @NotNull x updateCeiling(@NotNull String contractId, @NotNull CeilingCardUpdateModel ceilingCardUpdateModel, @NotNull CeilingPeriod ceilingPeriod);
}
