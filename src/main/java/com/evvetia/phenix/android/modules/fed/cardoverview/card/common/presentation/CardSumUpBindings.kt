/*
 * Turns a CardModel into the CardSumUpViewData shown for a card. createCardSumUp makes a fresh
 * view data, fills it through bindCardModel and can attach a fast-action bar. bindCardModel writes
 * the identity fields, then uses amountDisplayMode to choose between the in-progress rows and the
 * balance row, and uses the card state to set a status message or an activation button. The
 * private helpers build a clickable SubCardViewData for a row only when a click callback is given,
 * and wrap that callback so it receives the bound card.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.presentation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.AmountDisplayMode
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.BlockingState
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardState
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.buildActions
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData
import com.axabanque.fr.R
import java.math.BigDecimal

/**
 * Passes null in-progress and balance callbacks, so no sub-cards are built here; only the
 * activation button and the fast actions call back to the caller.
 */
fun CardModel.createCardSumUp(
    res: ResourceProvider,
    coreConfiguration: CoreConfiguration,
    onActivateClick: ((cardModel: CardModel) -> Unit)?,
    actionBarVisibility: Boolean,
    canClickOnCard: Boolean,
    canDisplayBalance: Boolean,
    onFastActionClick: ((CardModel, Int) -> Unit)?,
    canActionBarDisplayAllAvailableActions: Boolean,
    canActivateCard: Boolean
): CardSumUpViewData {
    return CardSumUpViewData().apply {
        clickable.value = this@createCardSumUp.isClickable()

        bindCardModel(
            res = res,
            coreConfiguration = coreConfiguration,
            cardModel = this@createCardSumUp,
            canActivateCard = canActivateCard,
            onInProgressClick = null,
            onBalanceClick = null,
            onActivateClick = onActivateClick
        )

        // When false, actionBar keeps the default value of the new view data.
        if (actionBarVisibility) {
            // The third argument is true only when card clicks are allowed and the card is not in
            // BALANCE mode, not blocked and has BlockingState.NONE. For example, a blocked card
            // gets false even if canClickOnCard is true. The callback reorders its arguments to
            // (card, id) and uses this card when none is given. A null result sets the bar to
            // null, and null items are dropped.
            actionBar.value = buildActions(
                res,
                this@createCardSumUp,
                canClickOnCard &&
                    this@createCardSumUp.amountDisplayMode != AmountDisplayMode.BALANCE &&
                    !this@createCardSumUp.blocked &&
                    this@createCardSumUp.blockingState == BlockingState.NONE,
                canDisplayBalance,
                { id, card -> onFastActionClick?.invoke(card ?: this@createCardSumUp, id) },
                canActionBarDisplayAllAvailableActions
            )?.let { FastActionBarLayoutData().apply { items.value = it.filterNotNull() } }
        }
    }
}

fun CardSumUpViewData.bindCardModel(
    res: ResourceProvider,
    coreConfiguration: CoreConfiguration,
    cardModel: CardModel,
    canActivateCard: Boolean,
    onInProgressClick: ((cardModel: CardModel) -> Unit)?,
    onBalanceClick: ((cardModel: CardModel) -> Unit)?,
    onActivateClick: ((cardModel: CardModel) -> Unit)?
) {
    // This is set first so that a card-state message below can overwrite the blocked text. A
    // non-activated card that can be activated keeps the blocked text next to its button.
    errorStatus.text.value =
        if (cardModel.blocked) res.fetchString(R.string.card_overview_temporarily_blocked) else null

    cardId.value = cardModel.cardId
    // This stays null when there is no image path. Otherwise the path is combined with the
    // configured base URL through the format string.
    cardImageUrl.value = cardModel.imagePath?.let {
        res.fetchString(R.string.card_overview_image_route, coreConfiguration.baseUrl, it)
    }
    accountName.text.value = cardModel.accountName
    cardLabel.text.value = cardModel.cardLabel
    clientName.text.value = cardModel.owner?.let {
        res.fetchString(R.string.card_overview_first_name_and_last_name, it.firstName, it.lastName)
    } ?: res.fetchString(R.string.card_overview_account_owner_name_unvailable)
    // Left unassigned when there is no masked number, so a view data that was bound before keeps
    // its earlier identifier.
    cardModel.maskedNumber?.let {
        cardIdentifier.text.value = res.fetchString(R.string.card_overview_masked_number, it)
    }

    // State messages and in-progress rows are handled only for cards with a pending action or
    // definitive blocking. Other cards show at most the blocked text.
    if (cardModel.hasPendingAction() || cardModel.blockingState == BlockingState.DEFINITIVE) {
        // The in-progress rows and the balance row are exclusive. In BALANCE mode only the balance
        // section below is filled.
        if (cardModel.amountDisplayMode != AmountDisplayMode.BALANCE) {
            bindInProgressSection(res, cardModel, onClick = onInProgressClick?.let { action ->
                { action(cardModel) }
            })
        }
        when (cardModel.cardState) {
            CardState.NOT_ACTIVATED -> {
                if (canActivateCard) {
                    with(button) {
                        text.value = res.fetchString(R.string.card_overview_activate_card_button)
                        // The listener passes this cardModel to onActivateClick. With a null
                        // callback, tapping the button does nothing.
                        onClick = CardClickListener(onActivateClick, cardModel)
                    }
                } else {
                    errorStatus.text.value = res.fetchString(R.string.card_overview_card_state_not_activated)
                }
            }
            CardState.OUTDATED -> errorStatus.text.value =
                res.fetchString(R.string.card_overview_card_state_outdated)
            CardState.CANCELED -> errorStatus.text.value =
                res.fetchString(R.string.card_overview_card_state_canceled)
            CardState.OPPOSITION -> errorStatus.text.value =
                res.fetchString(R.string.card_overview_card_state_in_opposition)
            CardState.TERMINATED -> errorStatus.text.value =
                res.fetchString(R.string.card_overview_card_state_terminated)
            else -> Unit
        }
    }

    if (cardModel.amountDisplayMode == AmountDisplayMode.BALANCE) {
        bindBalanceSection(res, cardModel, onSecondaryClick = onBalanceClick?.let { {
            onBalanceClick(
                cardModel
            )
        } })
    }
}

/**
 * Always sets the label and the raw amount, which may be null. A sub-card is built only with a
 * click callback, and it formats a null amount as zero.
 */
private fun CardSumUpViewData.bindBalanceSection(
    res: ResourceProvider,
    cardModel: CardModel,
    onSecondaryClick: (() -> Unit)?
) {
    val label = res.fetchString(R.string.card_overview_balance_label)
    balanceLabel.value = label
    balanceAmount.value = cardModel.currentMonthAmount

    balanceAmountSubCard.value = onSecondaryClick?.let { action ->
        val balance = CurrencyFormatter.formatCurrency(
            cardModel.currentMonthAmount ?: BigDecimal.ZERO,
            code = res.fetchString(R.string.card_overview_cartefedesapi_currency)
        )
        SubCardViewData().apply {
            text.value = label
            amount.text.value = balance
            amount.textAccessibility.value = res.fetchString(
                R.string.card_overview_accessibility_account_details,
                balance
            )
            onClick = { action() }
        }
    }
}

/**
 * Fills up to two in-progress rows, and only when the card reports in-progress operations. The
 * first row uses currentMonthAmount and is skipped when that is null. The second row uses
 * transaction2Amount. Both rows share one click action.
 */
private fun CardSumUpViewData.bindInProgressSection(
    res: ResourceProvider,
    cardModel: CardModel,
    onClick: (() -> Unit)?
) {
    if (!cardModel.hasInProgressOperations) return

    cardModel.currentMonthAmount?.let {
        // The formatted date is followed by the separator label
        val transactionDate = if (cardModel.transaction1Timestamp > 0) {
            val date = DateFormatter.formatMillis(cardModel.transaction1Timestamp, 2)
            date + res.fetchString(R.string.card_overview_between_label_and_amount)
        } else {
            res.fetchString(R.string.empty)
        }
        firstInProgressLabel.text.value = transactionDate

        val transactionAmount = CurrencyFormatter.formatCurrency(
            it,
            code = res.fetchString(R.string.card_overview_cartefedesapi_currency)
        )
        firstInProgressAmount.text.value = transactionAmount

        // No sub-card is built without a callback, and createCardSumUp always passes none.
        firstInProgressSubCard.value = onClick?.let { action ->
            SubCardViewData().apply {
                text.value = transactionDate
                amount.text.value = transactionAmount
                amount.textAccessibility.value = res.fetchString(
                    R.string.card_overview_accessibility_account_details,
                    transactionAmount
                )
                this.onClick = { action() }
            }
        }
    }

    // compareTo ignores scale, so an amount of 0.00 is skipped just like 0, whereas equals would
    // treat them as different. A null amount is skipped as well.
    cardModel.transaction2Amount
        .takeIf { it != null && BigDecimal.ZERO.compareTo(it) != 0 }
        ?.let {
            val transactionDate = if (cardModel.transaction2Timestamp > 0) {
                val date = DateFormatter.formatMillis(cardModel.transaction2Timestamp, 2)
                date + res.fetchString(R.string.card_overview_between_label_and_amount)
            } else {
                res.fetchString(R.string.empty)
            }
            secondInProgressLabel.text.value = transactionDate

            val transactionAmount = CurrencyFormatter.formatCurrency(
                it,
                code = res.fetchString(R.string.card_overview_cartefedesapi_currency)
            )
            secondInProgressAmount.text.value = transactionAmount

            // Uses the same click action as the first row.
            secondInProgressSubCard.value = onClick?.let { action ->
                SubCardViewData().apply {
                    text.value = transactionDate
                    amount.text.value = transactionAmount
                    amount.textAccessibility.value = res.fetchString(
                        R.string.card_overview_accessibility_account_details,
                        transactionAmount
                    )
                    this.onClick = { action() }
                }
            }
        }
}
