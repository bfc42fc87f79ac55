/*
 * Kotlin suspend producer seen from Java: the Object result is the Output or the suspended marker.
 */
package com.evvetia.axolotl.android.common.interfaces;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SuspendingSupplier<Output> {

  Object produce(@NotNull Continuation<? super Output> continuation);
}
