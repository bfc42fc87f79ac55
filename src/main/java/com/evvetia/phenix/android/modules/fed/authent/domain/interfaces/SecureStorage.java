/*
 * Declares secure-storage operations. Secrets are fetched or observed by alias as Flows, and
 * biometry and enrolment status are streams too. Enrollment starts with success and error
 * callbacks. Revocation, setters for the access flag and seed, and nullable synchronous readPin
 * and getAlias complete the set.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecureStorage {
    @NotNull
    Flow fetchSecret(@NotNull String alias);

    @NotNull
    Flow getBiometryStatus();

    void startEnrollmentProcess(@NotNull kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess, @NotNull kotlin.jvm.functions.Function0<kotlin.Unit> onError);

    void setHasAccess(boolean hasAccess);

    void setSeed(@NotNull String seed);

    @NotNull
    Flow observeSecret(@NotNull String alias);

    @Nullable
    String readPin(@NotNull String pinData);

    @NotNull
    Flow observeEnrolmentStatus();

    @NotNull
    Flow revokeEnrollment();

    @Nullable
    String getAlias(@NotNull String alias);
}
