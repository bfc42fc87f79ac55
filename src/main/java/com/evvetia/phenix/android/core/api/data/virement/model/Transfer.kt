/*
 * Holds one transfer as exchanged in JSON, with Moshi mapping each property and enum constant to
 * the key or code named in its @Json annotation. Nested records such as Amount and Beneficiary
 * parse through their own types, while channel, charges type, periodicity and transfer type read
 * fixed string codes into the enums below.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

/**
 * Every property is nullable with a null default, so a response missing any key still parses and
 * readers must null-check each field; the same defaults let callers build a request by naming only
 * the fields they set.
 */
data class Transfer(
    @Json(name = "abonnement") val abonnement: Abonnement? = null,
    @Json(name = "amount") val amount: Amount? = null,
    @Json(name = "channel") val channel: Channel? = null,
    @Json(name = "chargesType") val chargesType: ChargesType? = null,
    @Json(name = "creationDate") val creationDate: Long? = null,
    @Json(name = "creditAccount") val creditAccount: Beneficiary? = null,
    @Json(name = "creditLabel") val creditLabel: String? = null,
    @Json(name = "debitAccount") val debitAccount: Beneficiary? = null,
    @Json(name = "debitLabel") val debitLabel: String? = null,
    @Json(name = "endingDate") val endingDate: Long? = null,
    @Json(name = "executionDate") val executionDate: Long? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "internalTransfer") val internalTransfer: Boolean? = null,
    @Json(name = "nextTermDate") val nextTermDate: Long? = null,
    @Json(name = "periodicity") val periodicity: Periodicity? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "transferType") val transferType: TransferType? = null,
    @Json(name = "urgency") val urgency: Boolean? = null,
    @Json(name = "validationOrdre") val validationOrdre: Boolean? = null,
    @Json(name = "reference") val reference: String? = null,
    @Json(name = "complementaryLabel") val complementaryLabel: String? = null,
    @Json(name = "ignoreWarning") val ignoreWarning: Boolean? = null,
    @Json(name = "motherPersonNumber") val motherPersonNumber: String? = null,
    @Json(name = "badContractNumber") val badContractNumber: String? = null,
) {
    // Moshi reads and writes the code in the @Json name, not value, so both must be changed
    // together to stay in step.
    enum class TransferType(val value: String) {
        @Json(name = "I") I("I"),
        @Json(name = "D") D("D"),
        @Json(name = "P") P("P")
    }

    enum class Channel(val value: String) {
        @Json(name = "MAGE") MAGE("MAGE"),
        @Json(name = "SEPA") SEPA("SEPA")
    }

    enum class ChargesType(val value: String) {
        @Json(name = "BEN") BEN("BEN"),
        @Json(name = "OUR") OUR("OUR"),
        @Json(name = "SHA") SHA("SHA")
    }

    // With Moshi's default enum adapter, a code not listed here makes the whole Transfer fail to
    // parse.
    enum class Periodicity(val value: String) {
        @Json(name = "H") H("H"),
        @Json(name = "Q") Q("Q"),
        @Json(name = "M") M("M"),
        @Json(name = "B") B("B"),
        @Json(name = "T") T("T"),
        @Json(name = "S") S("S"),
        @Json(name = "A") A("A"),
        @Json(name = "F") F("F")
    }
}
