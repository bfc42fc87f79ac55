package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Declares session operations. Password, biometry and mCode logins each emit AuthenticationModel
 * values through a Flow. Logout emits a String, and the session and enrollment checks emit
 * Booleans for a gctx parameter. Token revocation and access-token lookup run synchronously, and
 * the token may be null.
 */
public interface SessionRepository {
    @NotNull
    Flow<AuthenticationModel> connectPassword(@NotNull String username, @NotNull String options);

    void revokeToken();

    @NotNull
    Flow<AuthenticationModel> connectBiometry(@NotNull String gctxParam, @Nullable String password);

    @Nullable
    String getAccessToken();

    @NotNull
    Flow<String> logout();

    @NotNull
    Flow<Boolean> observeSession(@NotNull String gctxParam);

    @NotNull
    Flow<AuthenticationModel> connectMCode(@NotNull String deviceId, @NotNull String username);

    @NotNull
    Flow<Boolean> userHasValidEnrollment(@NotNull String gctxParam);
}
