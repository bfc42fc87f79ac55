/*
 * Declares the profile lookup in Kotlin's compiled suspend form. The caller passes a continuation
 * that receives the Result, and the nullable Object return carries either the value or the
 * suspension marker.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.domain;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.model.UserProfileModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyProfileRepository {
	@Nullable
	public abstract Object getUserProfile(
			@NotNull Continuation<? super Result<UserProfileModel>> completion);
}
