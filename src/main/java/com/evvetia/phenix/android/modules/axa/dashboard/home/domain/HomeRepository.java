package com.evvetia.phenix.android.modules.axa.dashboard.home.domain;

import com.evvetia.axolotl.android.common.utils.Result;

import kotlin.coroutines.Continuation;
import kotlin.t;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeRepository {
    @Nullable
    Result findHomeItem(@NotNull String str);

    @Nullable
    Object loadHomeItems(@NotNull Continuation<? super Result<ClientModel>> continuation);

    @Nullable
    t dismissHomeItem(@NotNull String str);

    @Nullable
    Object loadHomeStatus(@NotNull Continuation<? super Result<DashboardCmsModel>> continuation);

    @Nullable
    t hideHomeItem(@NotNull String str);

    @Nullable
    Result setHomeVisible(boolean z);
}
