/*
 * Offers a Flow emitting the Sso URL string for an account and connection, and a suspending fetch
 * of the account list.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SavingListRepository {
    @NotNull
    Flow<String> getSavingSsoUrl(@NotNull String accountId, @NotNull String connectionId);

    /**
     * Written in the compiled coroutine form: the Continuation receives the Result, and the Object
     * return type lets the call report suspension.
     */
    @Nullable
    Object fetchSavingList(@NotNull Continuation<? super Result<? extends List<AccountModel>>> continuation);
}
