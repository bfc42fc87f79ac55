/*
 * Declares two suspending fetches, each delivering a Result through its Continuation: a label
 * string for a given user label, and the list of account models.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountRepository {
    Object fetchAccountLabel(@NotNull String userLabel, @NotNull Continuation<? super Result<String>> continuation);

    Object fetchAccounts(@NotNull Continuation<? super Result<? extends List<? extends AccountModel>>> continuation);
}
