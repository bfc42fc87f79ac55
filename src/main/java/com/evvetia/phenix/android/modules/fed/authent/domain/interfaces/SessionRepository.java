package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionRepository {
    @NotNull
    Flow connectPassword(@NotNull String username, @NotNull String options);

    void revokeToken();

    /**
     * password may be null here, unlike the other string parameters of this interface.
     */
    @NotNull
    Flow connectBiometry(@NotNull String gctxParam, @Nullable String password);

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
    Flow connectMCode(@NotNull String deviceId, @NotNull String username);

    @NotNull
    Flow userHasValidEnrollment(@NotNull String gctxParam);
}
