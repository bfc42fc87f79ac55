/*
 * Holds the current amount, maximum and optional due date for each of the three ceilings:
 * withdrawal, payment and internet.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain

import java.math.BigDecimal

data class CeilingCardUpdateModel(
    val withdrawal: Ceiling,
    val payment: Ceiling,
    val internet: Ceiling
) {
    data class Ceiling(
        val amount: BigDecimal,
        val max: BigDecimal,
        val dueDate: Long?
    )
}
