/*
 * Checks a possibly null amount; the Boolean result may itself be null.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.amount;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

public interface AmountValidator {
    @Nullable
    Boolean validate(@Nullable BigDecimal amount);
}
