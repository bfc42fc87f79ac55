package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain;

import com.evvetia.axolotl.android.common.utils.Result;

import kotlin.coroutines.Continuation;
import kotlin.t;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository for account detail events
 */
public interface DetailRepository {
    // Observe recorded transactions
    @NotNull x getRecordedTransactions(@NotNull String accountId);

    // Observe upcoming transactions
    @NotNull x getUpcomingTransactions(@NotNull String accountId);

    // Refresh account data
    Object refreshAccountData(@NotNull String accountId, @NotNull String ribCode, @NotNull Continuation<? super Result<t>> $completion);
}
