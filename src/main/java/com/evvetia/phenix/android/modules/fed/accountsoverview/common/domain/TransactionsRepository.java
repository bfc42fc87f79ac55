/*
 * Declares a suspending query for the total of upcoming transactions of one account as of a given
 * OffsetDateTime; the answer reaches the Continuation as a Result wrapping
 * TotalUpcomingTransactionsModel.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.common.domain;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TotalUpcomingTransactionsModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.OffsetDateTime;

public interface TransactionsRepository {

    Object getTotalUpcomingTransactions(@NotNull String accountId, @NotNull OffsetDateTime time, @NotNull Continuation<? super Result<TotalUpcomingTransactionsModel>> $completion);

}
