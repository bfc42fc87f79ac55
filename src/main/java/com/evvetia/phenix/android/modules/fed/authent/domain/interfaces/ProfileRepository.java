/*
 * Declares a suspending image-resources fetch in Kotlin coroutine form: the Object returned is
 * either the Result or the coroutine suspension marker, with the value later delivered through the
 * Continuation.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.authent.domain.models.ImageResourcesDomainModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProfileRepository {
    @Nullable
    Object getImageResources(@NotNull kotlin.coroutines.Continuation<? super Result<ImageResourcesDomainModel>> continuation);
}
