/*
 * Kotlin suspend mapper seen from Java: it returns either the Output or the coroutine suspended
 * marker, and resumes through the continuation.
 */
package com.evvetia.axolotl.android.common.interfaces;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SuspendingMapper<Input, Output> {

  Object transform(Input link, @NotNull Continuation<? super Output> continuation);
}
