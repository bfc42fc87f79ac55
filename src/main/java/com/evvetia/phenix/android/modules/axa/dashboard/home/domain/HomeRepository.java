/*
 * Declares home-item operations: a synchronous lookup that returns an Integer Result, dismiss,
 * hide, and a visibility toggle returning an AirshipMessage Result. It also declares two
 * suspending loads, each of which delivers a Result through its Continuation.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain;

import com.evvetia.axolotl.android.common.utils.Result;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeRepository {
    @NotNull
    Result<Integer> findHomeItem(@NotNull String identifiant);

    Object loadHomeItems(@NotNull Continuation<? super Result<ClientModel>> continuation);

    void dismissHomeItem(@NotNull String messageId);

    Object loadHomeStatus(@NotNull Continuation<? super Result<DashboardCmsModel>> continuation);

    void hideHomeItem(@NotNull String identifiant);

    @NotNull
    Result<AirshipMessage> setHomeVisible(boolean afterDismiss);
}
