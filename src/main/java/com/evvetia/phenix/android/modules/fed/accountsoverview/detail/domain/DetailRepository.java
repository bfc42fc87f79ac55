package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Account;
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Balance;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository for account detail events
 */
public interface DetailRepository {
    // Observe the account
    @NotNull Flow<Account> getAccount(@NotNull String accountId);

    // Observe the account's balances
    @NotNull Flow<List<Balance>> getBalances(@NotNull String accountId);

    // Update the account label
    Object updateAccountLabel(@NotNull String accountId, @NotNull String label, @NotNull Continuation<? super Result<Unit>> $completion);
}
