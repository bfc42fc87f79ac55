/*
 * Deletes, adds and updates future operations, delivering each outcome through a Flow rather than
 * a suspending return.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import com.evvetia.phenix.android.core.api.data.operation.model.FutureOperation;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository for FutureOperation events
 */
public interface FutureOperationRepository {

    /**
     * Emits a Boolean outcome; clientId may be null, while contractNumber is required.
     */
    @NotNull
    public Flow<Boolean> deleteUpcomingOperation(int operationId, @Nullable String clientId, @NotNull String contractNumber);

    /**
     * Emits a String for the added operation, keyed by the account id and ribCode.
     */
    @NotNull
    public Flow<String> addFutureOperation(@NotNull String idAccount, @NotNull FutureOperation operation, @NotNull String ribCode);

    /**
     * Emits the updated operation as an UpcomingTransactionItem, the type that OperationMapper
     * also builds from a FutureOperation.
     */
    @NotNull
    public Flow<UpcomingTransactionItem> updateUpcomingOperation(int operationId, @Nullable String clientId, @NotNull FutureOperation operation, @NotNull String contractNumber);
}
