/*
 * Declares local user storage keyed by user id. Users are saved by id or as a full UserModel,
 * found by id with null when absent, listed, observed as a Flow and removed. Their access flag and
 * biometry can be updated. clear, reset, hasAccess and isEnrolled take no user id.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import com.evvetia.axolotl.android.anrlib.domain.BiometryModel;
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserStorage {
    void clear();

    @Nullable
    UserModel findUser(@NotNull String userId);

    @NotNull
    String getUserId();

    @NotNull
    List<UserModel> getUsers();

    boolean hasAccess();

    boolean isEnrolled();

    @NotNull
    Flow observeUsers();

    void removeUser(@NotNull String userId);

    void reset();

    void saveUser(@NotNull String userId);

    void saveUserModel(@NotNull UserModel user);

    void setHasAccess(@NotNull String userId, boolean hasAccess);

    void updateBiometry(@NotNull String userId, @NotNull BiometryModel biometry);
}
