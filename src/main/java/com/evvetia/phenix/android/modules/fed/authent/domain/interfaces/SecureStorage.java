package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecureStorage {
    @NotNull
    x fetchSecret(@NotNull String alias);

    @NotNull
    x getBiometryStatus();

    /**
     * Both callbacks are required; neither may be null.
     */
    void setCallbacks(@NotNull kotlin.jvm.functions.a onSuccess, @NotNull kotlin.jvm.functions.a onError);

    void setHasAccess(boolean hasAccess);

    void setSeed(@NotNull String seed);

    @NotNull
    x observeSecret(@NotNull String alias);

    /**
     * readPin and readValue may return null, so callers must handle absence.
     */
    @Nullable
    String readPin(@NotNull String pinData);

    @NotNull
    x observeStatusA();

    @NotNull
    x observeStatusB();

    @Nullable
    String readValue(@NotNull String alias);
}
