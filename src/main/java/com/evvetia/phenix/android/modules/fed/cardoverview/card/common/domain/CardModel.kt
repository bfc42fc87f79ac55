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

    fun isPersonal(): Boolean = hasUiCardTypeOneOrTwo

    fun isClickable(): Boolean = isActiveState

    // The names under which the card screens read the fields above.
    val cardId: String get() = cardContractNumber ?: cardNumber
    val id: String get() = cardId
    val detailId: String get() = cardId
    val cardCode: String? get() = cardContractNumber
    val accountId: String get() = uncypheredSubscribedContractNumber
    val accountName: String? get() = accountLabel
    val imagePath: String? get() = designCode
    val owner: Holder? get() = holder
    val isBlocked: Boolean get() = blocking
    val blocked: Boolean get() = blocking
    val status: Int get() = state
    val productType: Int get() = cardType
    val ownershipType: Int get() = uiCardType
    val isVirtual: Boolean get() = hasAVirtualisCard
    val isVirtualisEnrolled: Boolean get() = hasAVirtualisCard
    val isGeoblockingAvailable: Boolean get() = geoblockingEligibility
    val isGeoblockingEnabled: Boolean get() = geoBlocking
    val isGeoalertingEnabled: Boolean get() = geoAlerting
    val isInternetBlocked: Boolean get() = internetBlocking
    val isContactlessPaymentAvailable: Boolean get() = contactlessPaymentEligibility
    val contactlessPaymentStatus: Int get() = contactlessPaymentState
    val pendingAmount: BigDecimal? get() = currentMonthAmount
    val reservedAmount: BigDecimal? get() = nextMonthAmount
    val transaction1Timestamp: Long get() = currentMonthDate
    val transaction2Timestamp: Long get() = nextMonthDate
    val transaction2Amount: BigDecimal? get() = nextMonthAmount
    val hasInProgressOperations: Boolean get() = deferredIndicator

    /**
     * The state as an enum: its ordinal is the state id.
     */
    val cardState: CardState get() = CardState.values()[state]

    /**
     * Opposition, cancellation, termination and expiry block the card for good; a temporary block
     * comes from the blocking flag.
     */
    val blockingState: BlockingState
        get() = when {
            cardState in listOf(CardState.OUTDATED, CardState.CANCELED, CardState.OPPOSITION, CardState.TERMINATED) ->
                BlockingState.DEFINITIVE
            blocking -> BlockingState.TEMPORARY
            else -> BlockingState.NONE
        }

    /**
     * Prepaid cards (card type 1) show a balance instead of the outstanding amounts.
     */
    val amountDisplayMode: AmountDisplayMode
        get() = if (cardType == 1) AmountDisplayMode.BALANCE else AmountDisplayMode.OUTSTANDING

    /**
     * A card waiting for its activation, or with outstanding operations to show.
     */
    fun hasPendingAction(): Boolean = cardState == CardState.NOT_ACTIVATED || hasInProgressOperations

    /**
     * Same cases as buildActions returning a list: holders, and prepaid cards of other owners.
     */
    fun hasFastActions(): Boolean = uiCardType == 1 || (uiCardType == 3 && cardType == 1)

    data class Holder(
        val firstName: String,
        val lastName: String
    )

}
