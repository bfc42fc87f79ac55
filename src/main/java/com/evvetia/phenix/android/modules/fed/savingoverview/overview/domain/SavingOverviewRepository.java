package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * The banks take no argument; the accounts need a non-null connection id.
 */
public interface SavingOverviewRepository {
    @NotNull
    Flow<List<ExternalBankDomainModel>> getExternalBanks();

    @NotNull
    Flow<List<ExternalAccountDomainModel>> getExternalAccounts(@NotNull String connectionId);
}
