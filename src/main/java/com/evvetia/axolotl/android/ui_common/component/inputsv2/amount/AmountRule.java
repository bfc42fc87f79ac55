/*
 * Wraps a validation function with a message and an integer error code, so one object both checks
 * an amount and describes its failure.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.amount;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AmountRule implements AmountMessageRule {
    @NotNull
    public final String message;
    public final int code;
    public final Function1<BigDecimal, Boolean> validator;

    public AmountRule(@NotNull String message, int code, Function1<? super BigDecimal, Boolean> validator) {
        // The cast narrows the wildcard: a function accepting any supertype of BigDecimal also
        // accepts BigDecimal.
        this.validator = (Function1<BigDecimal, Boolean>) validator;
        this.message = message;
        this.code = code;
    }

    @Override
    public final int getErrorCode() {
        return this.code;
    }

    @Override
    @Nullable
    public final Boolean validate(@Nullable BigDecimal bigDecimal) {
        // The function's result, null included, is returned unchanged, and a null amount is passed
        // to the function as is.
        return this.validator.invoke(bigDecimal);
    }

    @Override
    @NotNull
    public final String getMessage() {
        return this.message;
    }
}
