package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain

import java.math.BigDecimal

// Enum-like Int fields hold the ordinal plus one; 0 means no value.
data class CardModel(
    val currentMonthDate: Long,
    val nextMonthDate: Long,
    val cardContractNumber: String?,
    val cardNumber: String,
    val cardLabel: String?,
    val geoblockingEligibility: Boolean,
    val designCode: String?,
    val contactlessPaymentEligibility: Boolean,
    val geoBlocking: Boolean,
    val internetBlocking: Boolean,
    val geoAlerting: Boolean,
    val contactlessPaymentState: Int,
    val holder: Holder?,
    val state: Int,
    val maskedNumber: String?,
    val nextMonthAmount: BigDecimal?,
    val uncypheredSubscribedContractNumber: String,
    val accountLabel: String?,
    val currentMonthAmount: BigDecimal?,
    val blocking: Boolean,
    val uiCardType: Int,
    val cardType: Int,
    val deferredIndicator: Boolean,
    val hasAVirtualisCard: Boolean
) {

    /**
     * True only for uiCardType 1 or 2; 0 (no value) and every other value give false.
     */
    val hasUiCardTypeOneOrTwo: Boolean
        get() = (uiCardType == 1 || uiCardType == 2)
    /**
     * States 1 and 4 to 7 count as active; 0, 2, 3 and any other value do not.
     */
    val isActiveState: Boolean
        get() = when (state) {
            1, 4, 5, 6, 7 -> true
            else -> false
        }

    data class Holder(
        val firstName: String,
        val lastName: String
    )

}
