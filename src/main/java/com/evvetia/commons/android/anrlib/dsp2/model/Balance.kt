/*
 * Holds one balance entry of an account: a typed, named amount with its currency, an equivalent
 * amount and reference dates.
 */
package com.evvetia.commons.android.anrlib.dsp2.model

class Balance(
    var balanceAmount: BalanceAmount,
    var balanceType: String,
    var lastCommittedTransaction: String,
    // Référence par défaut du solde
    var name: String,
    var referenceDate: String
) {
	class BalanceAmount(
        var amount: Double,
        var currency: String,
        var equivalentAmount: Double
    )
}
