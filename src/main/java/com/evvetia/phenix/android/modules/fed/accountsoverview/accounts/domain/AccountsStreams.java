/*
 * Declares Kotlin Flow sources for the accounts overview: AccountModel list streams for accounts,
 * alerts, cards and loans, and BankModel lists for the summary. Three further streams are keyed by
 * a string argument and emit a String, a BigDecimal or ExternalAccountModel lists; every parameter
 * and return is marked non-null.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain;

import java.math.BigDecimal;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface AccountsStreams {

    @NotNull
    Flow<List<AccountModel>> observeAccounts();

    @NotNull
    Flow<String> observeAccount(@NotNull String param);

    @NotNull
    Flow<BigDecimal> observeExternalAccount(@NotNull String param);

    @NotNull
    Flow<List<BankModel>> observeSummary();

    @NotNull
    Flow<List<AccountModel>> observeAlerts();

    @NotNull
    Flow<List<AccountModel>> observeCards();

    @NotNull
    Flow<List<AccountModel>> observeLoans();

    @NotNull
    Flow<List<ExternalAccountModel>> observeTransactions(@NotNull String param);
}
