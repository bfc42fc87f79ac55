/*
 * Holds one card record as read from JSON through Moshi, with each property bound by @Json to a
 * key of the same spelling. Every property is nullable and defaults to null, so a key that is
 * absent from the payload leaves its field null rather than failing the parse, and callers must
 * handle null for each flag, amount and nested object. Moshi has no built-in BigDecimal adapter,
 * so reading the two amount fields needs one registered on the Moshi instance.
 */
package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * As a data class, its equals and hashCode compare every property, including the nested objects.
 * BigDecimal equality counts scale, so two cards whose currentMonthAmount are 10.0 and 10.00
 * compare unequal. copy() can change a single field and keep all the others.
 */
data class Card(

    @Json(name = "accountLabel") val accountLabel: String? = null,
    @Json(name = "blocking") val blocking: Boolean? = null,
    @Json(name = "cardContractNumber") val cardContractNumber: String? = null,
    @Json(name = "cardLabel") val cardLabel: String? = null,
    @Json(name = "cardNumber") val cardNumber: String? = null,
    @Json(name = "cardType") val cardType: String? = null,
    @Json(name = "catalogContractNumber") val catalogContractNumber: String? = null,
    @Json(name = "ceilingModification") val ceilingModification: Boolean? = null,
    @Json(name = "clickableOption") val clickableOption: Boolean? = null,
    @Json(name = "contactlessPayment") val contactlessPayment: ContactlessPayment? = null,
    @Json(name = "contactlessPaymentEligibility") val contactlessPaymentEligibility: Boolean? = null,
    @Json(name = "contactlessPaymentState") val contactlessPaymentState: String? = null,
    @Json(name = "currentMonthAmount") val currentMonthAmount: BigDecimal? = null,
    @Json(name = "currentMonthDate") val currentMonthDate: Long? = null,
    @Json(name = "deferredIndicator") val deferredIndicator: Boolean? = null,
    @Json(name = "delivered") val delivered: Boolean? = null,
    @Json(name = "designCode") val designCode: String? = null,
    @Json(name = "eerCard") val eerCard: Boolean? = null,
    @Json(name = "geoAlerting") val geoAlerting: Boolean? = null,
    @Json(name = "geoBlocking") val geoBlocking: Boolean? = null,
    @Json(name = "geoblockingEligibility") val geoblockingEligibility: Boolean? = null,
    @Json(name = "holder") val holder: Holder? = null,
    @Json(name = "internetBlocking") val internetBlocking: Boolean? = null,
    @Json(name = "internetBlockingItem") val internetBlockingItem: InternetBlockingItem? = null,
    @Json(name = "invalidCardWithOutstandingAmount") val invalidCardWithOutstandingAmount: Boolean? = null,
    @Json(name = "maskedNumber") val maskedNumber: String? = null,
    @Json(name = "nextMonthAmount") val nextMonthAmount: BigDecimal? = null,
    @Json(name = "nextMonthDate") val nextMonthDate: Long? = null,
    @Json(name = "payLibIndicator") val payLibIndicator: Boolean? = null,
    @Json(name = "showCurrentOutstandingAmount") val showCurrentOutstandingAmount: Boolean? = null,
    @Json(name = "showNextOutstanding") val showNextOutstanding: Boolean? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "subscribedContractNumber") val subscribedContractNumber: String? = null,
    @Json(name = "uncypheredSubscribedContractNumber") val uncypheredSubscribedContractNumber: String? = null,
    @Json(name = "virtualisIndicator") val virtualisIndicator: Boolean? = null,
    @Json(name = "youngCard") val youngCard: Boolean? = null,
)
