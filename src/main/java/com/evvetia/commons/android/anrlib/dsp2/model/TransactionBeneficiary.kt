/*
 * Holds a transfer beneficiary's name and optional IBAN, with amount and currency defaulting to
 * empty strings when the constructor omits them.
 */
package com.evvetia.commons.android.anrlib.dsp2.model

class TransactionBeneficiary {

    var name: String
    var iban: String?
    var amount: String
    var currency: String


    constructor(name: String, iban: String?, amount: String = "", currency: String = "") {
        this.name = name
        this.iban = iban
        this.amount = amount
        this.currency = currency
    }
}
