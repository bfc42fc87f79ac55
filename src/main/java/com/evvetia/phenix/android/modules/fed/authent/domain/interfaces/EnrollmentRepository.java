package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

public interface EnrollmentRepository {
    /**
     * All four arguments are required, and enroll never returns null.
     */
    @NotNull
    x enroll(@NotNull String json, @NotNull String password, @NotNull String code, @NotNull String deviceId);
}
