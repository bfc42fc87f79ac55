/*
 * Moshi model of a transfer as exchanged in JSON, with nested enums holding the fixed codes some
 * of its fields accept. Moshi fills the data class from a payload, or turns one into JSON, using
 * the @Json key names.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so Moshi leaves any key absent from the JSON as
 * null, and callers must null-check each field. The unit of the Long date fields is not fixed
 * here.
 */
data class Transfer(
    @Json(name = "amount")
    val amount: Amount? = null,
    @Json(name = "chargesType")
    val chargesType: ChargesType? = null,
    @Json(name = "creationDate")
    val creationDate: Long? = null,
    @Json(name = "creditAccount")
    val creditAccount: AccountTransfer? = null,
    @Json(name = "creditLabel")
    val creditLabel: String? = null,
    @Json(name = "debitAccount")
    val debitAccount: AccountTransfer? = null,
    @Json(name = "debitLabel")
    val debitLabel: String? = null,
    @Json(name = "endDate")
    val endDate: Long? = null,
    @Json(name = "executionDate")
    val executionDate: Long? = null,
    @Json(name = "forcing")
    val forcing: Boolean? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "ignoreWarning")
    val ignoreWarning: Boolean? = null,
    @Json(name = "internalTransfer")
    val internalTransfer: Boolean? = null,
    @Json(name = "libelleComplementaire")
    val libelleComplementaire: String? = null,
    @Json(name = "orderType")
    val orderType: OrderType? = null,
    @Json(name = "periodicity")
    val periodicity: Periodicity? = null,
    @Json(name = "reference")
    val reference: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "transferType")
    val transferType: TransferType? = null,
    @Json(name = "urgency")
    val urgency: Boolean? = null,
) {
    enum class ChargesType(val value: String) {
        @Json(name = "BEN")
        BEN("BEN"),

        @Json(name = "OUR")
        OUR("OUR"),

        @Json(name = "SHA")
        SHA("SHA")
    }

    enum class OrderType(val value: String) {
        @Json(name = "D")
        D("D"),

        @Json(name = "I")
        I("I"),

        @Json(name = "P")
        P("P")
    }

    /**
     * Eight single-letter codes, each mapped to itself both in JSON and in value.
     */
    enum class Periodicity(val value: String) {
        @Json(name = "H")
        H("H"),

        @Json(name = "Q")
        Q("Q"),

        @Json(name = "F")
        F("F"),

        @Json(name = "M")
        M("M"),

        @Json(name = "B")
        B("B"),

        @Json(name = "T")
        T("T"),

        @Json(name = "S")
        S("S"),

        @Json(name = "A")
        A("A")
    }

    enum class TransferType(val value: String) {
        @Json(name = "IP")
        IP("IP"),

        @Json(name = "SEPA")
        SEPA("SEPA"),

        @Json(name = "SWIFT")
        SWIFT("SWIFT")
    }
}
