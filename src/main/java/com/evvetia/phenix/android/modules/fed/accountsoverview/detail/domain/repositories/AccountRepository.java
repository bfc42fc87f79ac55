/*
 * Suspending account calls seen from Java: each takes a Continuation and returns Object, which
 * carries either the Result or the coroutine suspension marker.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.ExternalAccountModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository for account events
 */
public interface AccountRepository {

    /**
     * Updates an account by ribCode; the Result carries no payload.
     */
    public Object updateAccount(@NotNull String accountId, @NotNull String ribCode, @NotNull Continuation<? super Result<Unit>> $completion);

    /**
     * The Result wraps the fetched ExternalAccountModel.
     */
    public Object fetchAccountDetails(@NotNull String accountId, @NotNull Continuation<? super Result<ExternalAccountModel>> $completion);
}
