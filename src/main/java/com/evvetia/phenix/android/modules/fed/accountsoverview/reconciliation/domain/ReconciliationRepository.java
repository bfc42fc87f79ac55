/*
 * Domain contract for reconciliation data, where each call returns a coroutine Flow rather than a
 * value. The calls cover a summary looked up by reference, a search for future operations in which
 * every argument is nullable, and an update of an upcoming transaction that emits a Boolean
 * outcome.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain;

import com.evvetia.phenix.android.core.api.data.pfm.model.UpcomingTransaction;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.FutureOperationModel;
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.models.ReconciliationsModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReconciliationRepository {
    @NotNull
    Flow<ReconciliationsModel> fetchSummary(@NotNull String reference);

    @NotNull
    Flow<List<FutureOperationModel>> searchTransactions(@Nullable String id, @Nullable String key, @Nullable Integer filter1, @Nullable Integer filter2, @Nullable Integer filter3, @Nullable Integer filter4);

    @NotNull
    Flow<Boolean> updateTransaction(int count, @NotNull String value, @NotNull UpcomingTransaction upcomingTransaction);
}
