/*
 * Exposes one account's transactions between two dates as a Flow of lists.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.OffsetDateTime;

public interface DateRangeOperationsRepository {

    /**
     * Emits TransactionModel lists for the given account and date bounds; neither bound may be
     * null.
     */
    @NotNull
    public Flow<List<TransactionModel>> observeOperationsBetween(@NotNull String accountId, @NotNull OffsetDateTime startDate, @NotNull OffsetDateTime endDate);
}
