/*
 * Declares one enrollment call over four required strings: json, password, code and device id. Its
 * outcome arrives as a coroutine Flow.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface EnrollmentRepository {
    @NotNull
    Flow enroll(@NotNull String json, @NotNull String password, @NotNull String code, @NotNull String deviceId);
}
