package com.evvetia.axolotl.android.common.interfaces;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendingMapper<Input, Output> {

  /**
   * Kotlin suspend convention: it returns the Output, or COROUTINE_SUSPENDED and resumes the
   * continuation later.
   */
  @Nullable
  Object transform(Input link, @NotNull Continuation<? super Output> continuation);
}
