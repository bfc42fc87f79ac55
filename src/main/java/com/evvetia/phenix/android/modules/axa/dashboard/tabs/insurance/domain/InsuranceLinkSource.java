/*
 * Declares a suspending fetch of one link for the insurance tab, delivered to the passed
 * Continuation as a Result wrapping a String.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain;

import com.evvetia.axolotl.android.common.utils.Result;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InsuranceLinkSource {
    Object fetchLink(@NotNull Continuation<? super Result<String>> $completion);
}
