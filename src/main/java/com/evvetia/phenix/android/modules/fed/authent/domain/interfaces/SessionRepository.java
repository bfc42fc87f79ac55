package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionRepository {
    @NotNull
    x authenticate(@NotNull String username, @NotNull String options);

    void clearSession();

    /**
     * password may be null here, unlike the other string parameters of this interface.
     */
    @NotNull
    x changePassword(@NotNull String gctxParam, @Nullable String password);

    /**
     * May return null, so callers must handle a missing token.
     */
    @Nullable
    String getAccessToken();

    @NotNull
    x logout();

    @NotNull
    x observeSession(@NotNull String gctxParam);

    @NotNull
    x register(@NotNull String deviceId, @NotNull String username);

    @NotNull
    x requestCode(@NotNull String gctxParam);
}
