/*
 * Holds a card's withdrawal, payment and internet-payment ceilings plus a remaining attempt count;
 * every field is nullable, so callers must handle absent data.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain

import java.math.BigDecimal

data class CeilingCardModel(
    val ceilingWithdrawal: Ceiling?,
    val ceilingPayment: Ceiling?,
    val ceilingPaymentInternet: Ceiling?,
    val remainingAttempt: Int?
) {
    data class Ceiling(
        val dueDate: Long?,
        val amount: BigDecimal?
    ) {
        override fun hashCode(): Int {
            // Null fields add 0, so a Ceiling with both fields null hashes to 0; amount is
            // weighted by 31 before dueDate is added.
            return (amount?.hashCode() ?: 0) * 31 + (dueDate?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Ceiling(amount=$amount, dueDate=$dueDate)"
        }
    }

    override fun toString(): String {
        return "CeilingsCardModel(ceilingWithdrawal=$ceilingWithdrawal, " +
            "ceilingPayment=$ceilingPayment, " +
            "ceilingPaymentInternet=$ceilingPaymentInternet, " +
            "remainingAttempt=$remainingAttempt)"
    }
}
