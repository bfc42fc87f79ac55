package com.evvetia.phenix.android.modules.fed.transfer.ceiling.domain;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel;
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.CeilingPeriod;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Each observe method returns a non-null x; updateCeiling needs a non-null model and period.
 */
public interface CeilingRepository {
    @NotNull
    x observeCeilingArguments();

    @NotNull
    x observeCeilingLimits();

    @NotNull
    x observeVipCeiling();

    /**
     * period is one of WEEK, MONTH or TRIMESTER; isFranceTab is a plain flag and cannot be null.
     */
    @NotNull
    x updateCeiling(
            @NotNull CeilingUpdateModel model,
            @NotNull CeilingPeriod period,
            boolean isFranceTab
    );
}
