package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns non-null, and every String argument must be non-null.
 */
public interface AccountsStreams {

    @NotNull
    x observeAccounts();

    @NotNull
    x observeAccount(@NotNull String param);

    @NotNull
    x observeExternalAccount(@NotNull String param);

    @NotNull
    x observeSummary();

    @NotNull
    x observeAlerts();

    @NotNull
    x observeCards();

    @NotNull
    x observeLoans();

    @NotNull
    x observeTransactions(@NotNull String param);
}
