package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import com.evvetia.phenix.android.core.api.data.operation.model.FutureOperation;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository for FutureOperation events
 */
public interface FutureOperationRepository {

    @NotNull
    public x getOperationsPage(int limit, @Nullable String lastId, @NotNull String accountId);

    @NotNull
    public x addFutureOperation(@NotNull String idAccount, @NotNull FutureOperation operation, @NotNull String ribCode);

    @NotNull
    public x updateFutureOperation(int limit, @Nullable String sinceId, @NotNull FutureOperation operation, @NotNull String ribCode);
}
