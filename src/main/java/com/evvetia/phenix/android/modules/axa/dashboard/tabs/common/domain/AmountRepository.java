/*
 * Declares a suspending fetch of an amount for an account number, delivered through the
 * Continuation as a Result wrapping a BigDecimal.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.domain;

import com.evvetia.axolotl.android.common.utils.Result;

import java.math.BigDecimal;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AmountRepository {
    Object fetchAmount(@NotNull String accountNumber, @NotNull Continuation<? super Result<? extends BigDecimal>> continuation);
}
