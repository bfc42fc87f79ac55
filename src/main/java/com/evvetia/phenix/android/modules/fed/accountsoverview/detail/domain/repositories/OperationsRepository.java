/*
 * Reads and writes account operation data, with every method returning a Flow of domain models.
 * Each method except observeAccounts is keyed by an account id or a ribCode.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.CategoriesTreeModel;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.ContractModel;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.FeatureModel;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.MetadataModel;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.SpreadablePaymentModel;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.OffsetDateTime;

/**
 * Repository for account operation events.
 */
public interface OperationsRepository {

    /**
     * The only method here with no account id or ribCode argument.
     */
    @NotNull
    public Flow<CategoriesTreeModel> observeAccounts();

    /**
     * Emits FeatureModel values for the given account.
     */
    @NotNull
    public Flow<FeatureModel> observeBalance(@NotNull String accountId);

    /**
     * Each emission is a list of SpreadablePaymentModel for the account.
     */
    @NotNull
    public Flow<List<SpreadablePaymentModel>> observeAccountOperations(@NotNull String accountId);

    /**
     * sinceSequenceId may be null, and the two dates bound the range in the same way as in
     * DateRangeOperationsRepository.
     */
    @NotNull
    public Flow<List<TransactionModel>> observeOperationsInRange(@NotNull String accountId, @Nullable String sinceSequenceId, @NotNull OffsetDateTime startDate, @NotNull OffsetDateTime endDate);

    /**
     * Sends a list of strings for the account and ribCode and emits MetadataModel lists in return.
     */
    @NotNull
    public  Flow<List<MetadataModel>> addOperations(@NotNull String idAccount, @NotNull String ribCode, @NotNull ArrayList<String> list);

    /**
     * lastInDB is required, while the string list and ribCode may be null.
     */
    @NotNull
    public Flow<List<UpcomingTransactionItem>> getOperationsSince(@NotNull String accountId, @NotNull OffsetDateTime lastInDB, @Nullable List<String> listOf, @Nullable String ribCode);

    /**
     * Contracts are looked up by ribCode alone.
     */
    @NotNull
    public Flow<List<ContractModel>> getContracts(@NotNull String ribCode);

}
