/*
 * Builds the fast action bar items for one card, or null when the card gets none. buildActions
 * creates the virtual card item and the optional ceiling item first, then chooses items by
 * uiCardType and then by blocking or cardType. listWithItem puts the virtual card item in front
 * when it is requested. The id of each item equals the action number its click handler passes to
 * onActionClick, and the unblock and temporary block items both use 1.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarItemViewData
import com.axabanque.fr.R

/**
 * Puts item first only when withVirtualCard is set; null entries of datas, such as an absent
 * ceiling item, are kept in the result.
 */
private fun listWithItem(
    datas: Array<FastActionBarItemViewData?>,
    withVirtualCard: Boolean,
    item: FastActionBarItemViewData
): ArrayList<FastActionBarItemViewData?> {
    return if (withVirtualCard) {
        // For datas [recharge, null] with withVirtualCard set, the result is [virtualCard,
        // recharge, null], three entries.
        arrayListOf(item, *datas)
    } else {
        arrayListOf(*datas)
    }
}

/**
 * Returns null for uiCardType 2, and for uiCardType 3 unless cardType is 1; any other uiCardType
 * throws.
 */
internal fun buildActions(
    res: ResourceProvider,
    cardModel: CardModel,
    withVirtualCard: Boolean,
    showCeiling: Boolean,
    onActionClick: (Int, CardModel?) -> Unit,
    ceilingAllowed: Boolean
): ArrayList<FastActionBarItemViewData?>? {

    // Virtual card item
    val virtualCardItem = FastActionBarItemViewData().apply {
        id.setValue(6)
        iconTop.drawableResId.setValue(R.attr.uiIconActionCards)
        label.text.setValue(res.fetchString(R.string.card_overview_detail_action_virtual_card))
        onClick = VirtualCardClickListener(onActionClick, cardModel)
    }

    // Null unless both showCeiling and ceilingAllowed hold; the null then stays as an entry in the
    // returned list.
    val ceilingItem =
        if (showCeiling && ceilingAllowed) {
            // ceiling item
            FastActionBarItemViewData().apply {
                id.setValue(4)
                iconTop.drawableResId.setValue(R.attr.card_overview_action_card_ceiling_icon)
                label.text.setValue(res.fetchString(R.string.card_overview_detail_action_card_ceiling))
                onClick = AccountClickListener(onActionClick, cardModel)
            }
        } else {
            null
        }

    return when (cardModel.uiCardType) {
        2 -> null
        // For this type only cardType 1 gets actions: recharge, then the ceiling slot.
        3 -> {
            when (cardModel.cardType) {
                1 -> {
                    val rechargeItem = FastActionBarItemViewData().apply {
                        id.setValue(5)
                        iconTop.drawableResId.setValue(R.attr.uiIconCreditCardRecharge)
                        label.text.setValue(res.fetchString(R.string.card_overview_detail_action_card_recharge))
                        onClick = RechargeClickListener(onActionClick, cardModel)
                    }
                    listWithItem(
                        arrayOf(rechargeItem, ceilingItem),
                        withVirtualCard,
                        virtualCardItem
                    )
                }
                else -> null
            }
        }
        1 -> {
            when {
                // The blocking flag is checked first, so a blocked card gets only the unblock item
                // and never the ceiling item, whatever its cardType.
                cardModel.blocking -> listWithItem(
                    arrayOf(
                        FastActionBarItemViewData().apply {
                            id.setValue(1)
                            iconTop.drawableResId.setValue(R.attr.uiIconCreditCardTemporaryBlocked)
                            label.text.setValue(
                                res.fetchString(R.string.card_overview_detail_action_unblocked)
                            )
                            onClick = UnblockClickListener(onActionClick, cardModel)
                        }
                    ),
                    withVirtualCard,
                    virtualCardItem
                )

                // Card types other than 1 and 2 get the temporary block item plus the ceiling
                // slot; types 1 and 2 reach the else branch with no ceiling slot.
                cardModel.cardType != 1 && cardModel.cardType != 2 -> listWithItem(
                    arrayOf(createTemporaryBlockedItem(res, onActionClick, cardModel), ceilingItem),
                    withVirtualCard,
                    virtualCardItem
                )

                else -> listWithItem(
                    arrayOf(createTemporaryBlockedItem(res, onActionClick, cardModel)),
                    withVirtualCard,
                    virtualCardItem
                )
            }
        }
        else -> {
            // Reached for uiCardType 0 or anything above 3, so such cards throw instead of
            // returning null.
            throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Unlike the other items, its click handler is a lambda rather than a listener class, and it
 * reports action 1 as the unblock item does.
 */
private fun createTemporaryBlockedItem(
    res: ResourceProvider,
    onActionClick: (Int, CardModel?) -> Unit,
    cardModel: CardModel
) =
    FastActionBarItemViewData().apply {
        id.setValue(1)
        iconTop.drawableResId.setValue(R.attr.uiIconCreditCardTemporaryBlocked)
        label.text.setValue(res.fetchString(R.string.card_overview_detail_action_temporary_blocked))
        onClick = { onActionClick(1, cardModel) }
    }
