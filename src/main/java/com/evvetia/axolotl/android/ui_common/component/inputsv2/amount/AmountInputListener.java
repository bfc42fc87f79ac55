/*
 * Receives the entered amount as a BigDecimal, its validity and the validator list; every argument
 * may be null.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.amount;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface AmountInputListener {
    void onInputChange(@Nullable BigDecimal inputAsDecimal, @Nullable Boolean isValid, @Nullable List<? extends AmountValidator> rules);
}
