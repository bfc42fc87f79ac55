/*
 * Observes one account, by its id, as a Flow of CardModel values.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.CardModel;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface OperationsFlowRepository {
    @NotNull public Flow<CardModel> observeAccount(@NotNull String accountId);
}
