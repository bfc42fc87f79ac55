/*
 * Declares the ceiling data operations: three observation Flows for ceiling conditions, limits and
 * the VIP ceiling, and an update that returns a TransferResult Flow.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.domain;

import com.evvetia.phenix.android.core.api.data.virement.model.Conditions;
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel;
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.CeilingPeriod;
import com.evvetia.phenix.android.modules.fed.transfer.common.domain.TransferResult;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CeilingRepository {
    @NotNull
    Flow<Conditions> observeCeilingArguments();

    @NotNull
    Flow<Boolean> observeCeilingLimits();

    @NotNull
    Flow<CeilingUpdateModel> observeVipCeiling();

    /**
     * The period is one of WEEK, MONTH or TRIMESTER; isFranceTab is a plain flag passed alongside
     * the model.
     */
    @NotNull
    Flow<TransferResult> updateCeiling(
            @NotNull CeilingUpdateModel model,
            @NotNull CeilingPeriod period,
            boolean isFranceTab
    );
}
