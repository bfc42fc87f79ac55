/*
 * Carries an amount, a duration and a real card number as one immutable value with generated
 * equality.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.domain

data class CardAction(
    val amount: Double,
    val duration: Int,
    val realCardNumber: String
) {

    /**
     * Output is labelled CreateVirtualCardModel, not CardAction.
     */
    override fun toString(): String {
        return "CreateVirtualCardModel(" +
            "amount=$amount, " +
            "duration=$duration, " +
            "realCardNumber=$realCardNumber" +
            ")"
    }
}
