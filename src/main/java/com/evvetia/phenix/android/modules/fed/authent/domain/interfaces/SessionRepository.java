package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionRepository {
    @NotNull
    Flow authenticate(@NotNull String username, @NotNull String options);

    void clearSession();

    /**
     * password may be null here, unlike the other string parameters of this interface.
     */
    @NotNull
    Flow changePassword(@NotNull String gctxParam, @Nullable String password);

    /**
     * May return null, so callers must handle a missing token.
     */
    @Nullable
    String getAccessToken();

    @NotNull
    Flow logout();

    @NotNull
    Flow observeSession(@NotNull String gctxParam);

    @NotNull
    Flow register(@NotNull String deviceId, @NotNull String username);

    @NotNull
    Flow requestCode(@NotNull String gctxParam);
}
