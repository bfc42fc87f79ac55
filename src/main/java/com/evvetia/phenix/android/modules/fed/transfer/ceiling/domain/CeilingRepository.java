package com.evvetia.phenix.android.modules.fed.transfer.ceiling.domain;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel;
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.CeilingPeriod;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Each observe method returns a non-null x; updateCeiling needs a non-null model and period.
 */
public interface CeilingRepository {
    @NotNull
    Flow observeCeilingArguments();

    @NotNull
    Flow observeCeilingLimits();

    @NotNull
    Flow observeVipCeiling();

    /**
     * period is one of WEEK, MONTH or TRIMESTER; isFranceTab is a plain flag and cannot be null.
     */
    @NotNull
    Flow updateCeiling(
            @NotNull CeilingUpdateModel model,
            @NotNull CeilingPeriod period,
            boolean isFranceTab
    );
}
