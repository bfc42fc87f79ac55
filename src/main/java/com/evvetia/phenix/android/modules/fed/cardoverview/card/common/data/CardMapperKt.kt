/*
 * Converts an API Card into a CardModel, or into null when the holder's names, the holder type or
 * the uncyphered subscribed contract number cannot be obtained. State, contactless state, card
 * type and holder type strings become small integer codes. Unrecognised values fall back to 0, or
 * to 3 for the holder type. Missing booleans become false, missing month dates -1 and a missing
 * card number an empty string.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.data

import com.evvetia.axolotl.android.common.utils.PairUtils
import com.evvetia.phenix.android.core.api.data.card.model.Card
import com.evvetia.phenix.android.core.api.enums.CardState
import com.evvetia.phenix.android.core.api.enums.CardType
import com.evvetia.phenix.android.core.api.enums.ContactlessPaymentState
import com.evvetia.phenix.android.core.api.enums.HolderType
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel

/**
 * PairUtils.toPair returns a nullable pair that is destructured into the two names; when it is
 * null, the whole mapping returns null.
 */
fun Card.toDomain(): CardModel? {
    return PairUtils.toPair(
        this.holder?.firstName,
        this.holder?.lastName
    )?.let { (firstName, lastName) ->
        val holderName = CardModel.Holder(
            firstName = firstName,
            lastName = lastName
        )

        // A null holder type or a null uncyphered subscribed contract number makes the result
        // null, even when the names are present.
        this.holder?.type?.let { holderTypeCode ->
            this.uncypheredSubscribedContractNumber?.let { uscn ->

                val state = CardState.values().find { it.value.equals(this.state, true) }
                // The state string is compared with each CardState value, ignoring case. For
                // example, text equal to SENT_TO_CUSTOMER's value in any casing gives 2, while a
                // null or unknown state gives 0.
                val stateId = when (state) {
                    null -> 0
                    CardState.HANDED_TO_CUSTOMER -> 1
                    CardState.SENT_TO_CUSTOMER -> 2
                    CardState.OUTDATED -> 3
                    CardState.CANCELED -> 4
                    CardState.IN_OPPOSITION -> 5
                    CardState.TERMINATED -> 6
                    CardState.MANUFACTURING -> 7
                }

                val contactlessPal =
                    ContactlessPaymentState.values()
                        .find { it.toString().equals(this.contactlessPaymentState, true) }
                // Matching uses the enum's toString() rather than a value property, ignoring case,
                // so the raw string must spell the constant. An unmatched or null state gives 0.
                val contactlessPaymentStateId = when (contactlessPal) {
                    null -> 0
                    ContactlessPaymentState.ACTIVE -> 1
                    ContactlessPaymentState.DESACTIVE -> 2
                    ContactlessPaymentState.EN_COURS_ACTIVATION -> 3
                    ContactlessPaymentState.EN_COURS_DESACTIVATION -> 4
                }

                //                    0 = Undefined
                //                    1 = CardType.BEMIX
                //                    2 = CardType.PARTNAIR

                val cardTypeId = when (this.cardType) {
                    // Unlike state, this comparison is case-sensitive, so a card type differing
                    // only in case falls to 0.
                    CardType.BEMIX.value -> 1
                    CardType.PARTNAIR.value -> 2
                    else -> 0
                }

                //HolderType -> 1 => holder, 2 => cohold, 3 => other
                val holderTypeId = when (holderTypeCode) {
                    // Borrowers share code 1 with holders and co-borrowers share code 2 with
                    // co-holders; any other code falls to 3.
                    HolderType.HOLDER.value, HolderType.BORROWER.value -> 1
                    HolderType.CO_HOLDER.value, HolderType.CO_BORROWER.value -> 2
                    else -> 3
                }

                // The holder-type code is stored in uiCardType, while the card-type code goes into
                // cardType. Nullable flags are reduced with == true, so null reads as false.
                CardModel(
                    currentMonthDate = this.currentMonthDate ?: -1,
                    nextMonthDate = this.nextMonthDate ?: -1,
                    cardContractNumber = this.cardContractNumber,
                    cardNumber = this.cardNumber ?: "",
                    cardLabel = this.cardLabel,
                    geoblockingEligibility = this.geoblockingEligibility == true,
                    designCode = this.designCode,
                    contactlessPaymentEligibility = this.contactlessPaymentEligibility == true,
                    geoBlocking = this.geoBlocking == true,
                    internetBlocking = this.internetBlocking == true,
                    geoAlerting = this.geoAlerting == true,
                    contactlessPaymentState = contactlessPaymentStateId,
                    holder = holderName,
                    state = stateId,
                    maskedNumber = this.maskedNumber,
                    nextMonthAmount = this.nextMonthAmount,
                    uncypheredSubscribedContractNumber = uscn,
                    accountLabel = this.accountLabel,
                    currentMonthAmount = this.currentMonthAmount,
                    blocking = this.blocking == true,
                    uiCardType = holderTypeId,
                    cardType = cardTypeId,
                    deferredIndicator = this.deferredIndicator == true,
                    hasAVirtualisCard = this.virtualisIndicator == true
                )
            }

        }
    }
}
