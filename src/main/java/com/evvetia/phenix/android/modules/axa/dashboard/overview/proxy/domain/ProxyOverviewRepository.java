/*
 * Declares a single suspending fetch of proxy accounts. It delivers, through its Continuation, a
 * Result wrapping a list of AccountModel or any of its subtypes.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProxyOverviewRepository {
    Object getProxyAccounts(@NotNull Continuation<? super Result<? extends List<? extends AccountModel>>> continuation);
}
