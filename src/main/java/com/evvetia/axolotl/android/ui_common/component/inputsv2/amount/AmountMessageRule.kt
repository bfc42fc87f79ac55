/*
 * Declares a rule that checks an amount and carries a message and error code; its factory uses
 * error code 0.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.amount

import java.math.BigDecimal

interface AmountMessageRule : AmountValidator {
    val message: String
    val errorCode: Int

    companion object Factory {
        fun create(message: String = "", rule: (BigDecimal?) -> Boolean?) = AmountRule(message, 0, rule)
    }
}
