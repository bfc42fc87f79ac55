/*
 * Reads a contract's current ceiling status, and submits an updated CeilingCardUpdateModel for a
 * chosen CeilingPeriod. Both return Flows, and the update emits CeilingUpdateResult values.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain;

import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.CeilingPeriod;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CeilingUpdateRepository {
    @NotNull Flow<CeilingCardUpdateModel> getCeilingStatus(@NotNull String contractId);

    @NotNull Flow<CeilingUpdateResult> updateCeiling(@NotNull String contractId, @NotNull CeilingCardUpdateModel ceilingCardUpdateModel, @NotNull CeilingPeriod ceilingPeriod);
}
