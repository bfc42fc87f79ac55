/*
 * Derives display flags and text from a payment response: whether it is in euros or another
 * currency, what kind of operation its category purpose marks, and the localized text for its
 * charge type. All of these are extension members, so they read the response without changing it.
 * Only getChargeText needs a Context, to resolve string resources.
 */
@file:JvmName("PaymentValidationsResponseKt")

package com.evvetia.commons.android.anrlib.dsp2.queries.responses

import android.content.Context

import com.evvetia.commons.android.anrlib.R

/**
 * Decides from the top-level amount's currency when amount is present. Otherwise it uses the first
 * credit transfer's currency. With neither an amount nor any transfers, the result is false.
 */
val PaymentValidationsResponse.isInEuroPayment: Boolean
    get() = if (this.amount != null) {
        this.amount.currency == "EUR"
    } else if (this.creditTransferList != null && this.creditTransferList.isNotEmpty()) {
        this.creditTransferList[0].amount.currency == "EUR"
    } else {
        false
    }

/**
 * Any result other than EUR counts here, including the false fallback when there is no amount and
 * no transfer.
 */
val PaymentValidationsResponse.isInDevisePayment: Boolean
    get() = !isInEuroPayment

/**
 * Maps OUR, SHA and BEN to localized strings. A null chargeType, or any other value, yields the
 * literal "UNKNOWN" instead of a resource.
 */
fun PaymentValidationsResponse.getChargeText(context: Context): String {
    return when (this.chargeType) {
        ChargeType.OUR -> context.getString(R.string.international_payment_charge_our_text)
        ChargeType.SHA -> context.getString(R.string.international_payment_charge_sha_text)
        ChargeType.BEN -> context.getString(R.string.international_payment_charge_ben_text)
        else -> "UNKNOWN"
    }
}

/**
 * True only for the DVPM purpose. CORT is checked separately below.
 */
val PaymentValidationsResponse.isPayment: Boolean
    get() = this.categoryPurpose == CategoryPurpose.DVPM

val PaymentValidationsResponse.isInternationalTransfer: Boolean
    get() = this.categoryPurpose == CategoryPurpose.CORT
