/*
 * Declares XCanal calls, each returning a coroutine Flow. There are biometry and mCode validations
 * for an authentication notification, the same pair for a validation notification, a
 * sensitive-operation call driven by a boolean, and cancellation. Only validateBiometry and
 * cancelOperation accept a null user id, and precondition may be null only for the
 * sensitive-operation and cancel calls.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.AuthenticationNotificationDataModel;
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface XCanalAuthenticationApi {
    @NotNull
    Flow validateBiometry(@NotNull String precondition, @Nullable String userId,
            @NotNull AuthenticationNotificationDataModel data);

    @NotNull
    Flow validateMcode(@NotNull String precondition, @NotNull String userId,
            @NotNull AuthenticationNotificationDataModel data);

    @NotNull
    Flow sensitiveOperationXCanalOperationData(@Nullable String precondition, boolean value);

    @NotNull
    Flow cancelOperation(@Nullable String precondition, @Nullable String userId);

    @NotNull
    Flow validateOperationBiometry(@NotNull String status, @NotNull ValidationNotificationDataModel data);

    @NotNull
    Flow validateOperationMcode(@NotNull String token, @NotNull String userId, @NotNull ValidationNotificationDataModel data);
}
