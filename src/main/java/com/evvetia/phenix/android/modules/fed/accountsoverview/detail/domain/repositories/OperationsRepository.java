package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.OffsetDateTime;

/**
 * Repository for account operation events.
 */
public interface OperationsRepository {

    @NotNull
    public x observeAccounts();

    @NotNull
    public x observeBalance(@NotNull String accountId);

    @NotNull
    public x observeAccountOperations(@NotNull String accountId);

    @NotNull
    public x observeOperationsInRange(@NotNull String accountId, @Nullable String sinceSequenceId, @NotNull OffsetDateTime startDate, @NotNull OffsetDateTime endDate);

    @NotNull
    public  x addOperations(@NotNull String idAccount, @NotNull String ribCode, @NotNull ArrayList list);

    @NotNull
    public x getOperationsSince(@NotNull String accountId, @NotNull OffsetDateTime lastInDB, @Nullable List listOf, @Nullable String ribCode);

    @NotNull
    public x getContracts(@NotNull String ribCode);

}
