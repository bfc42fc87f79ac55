/*
 * Builds AccountCardSummaryViewData for dashboard account tiles, either as an all-hidden
 * placeholder card or as a card filled from an AccountModel. For a filled card, participants are
 * grouped by role, main holders first and then co-holders. Each group's full names are joined by
 * reduceParticipantNames, and the groups are then joined again with the same holder format string
 * to form the subtitle. Title, subtitle and balance are shown only when their data exists, while
 * the extra area and the arrow stay hidden.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.common.presentation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.CheckingAccountModel
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.axabanque.fr.R

/**
 * Title, subtitle and balance use HIDE, but the extra area uses GONE; what these two states mean
 * is defined by HideViewData.
 */
fun createEmptyCardData(resourcesRepository: ResourceProvider) =
    AccountCardSummaryViewData(resourcesRepository).apply {
        titleVisibility.visibility = HideViewData.Visibility.HIDE
        subTitleVisibility.visibility = HideViewData.Visibility.HIDE
        balanceVisibility.visibility = HideViewData.Visibility.HIDE
        extraVisibility.visibility = HideViewData.Visibility.GONE
        isArrowVisible.value = false
    }

fun AccountModel.createAccountCardData(
    resourceRepository: ResourceProvider,
    onTileClicked: (accountId: String?) -> Unit
) = let { account ->
    AccountCardSummaryViewData(resourceRepository).apply {
        title.text.value = account.label
        titleVisibility.visibility = HideViewData.Visibility.VISIBLE
        // If participants is null, or no participant of either role has both names, the fold
        // yields null and the subtitle keeps its default. Example: main holders A and B and
        // co-holder C give format(format(A, B), C).
        account.participants?.let {
            listOf(
                ParticipantType.MainTitulaire,
                ParticipantType.Cotitulaire
            ).map { type ->
                account
                    .filterParticipantsByRole(type)
                    ?.reduceParticipantNames(resourceRepository)
            }.fold<String?, String?>(null) { accumulator, holderNames ->
                // Joins the holder names of each role, skipping roles without any named holder
                holderNames?.let { names ->
                    accumulator?.let {
                        resourceRepository.fetchString(
                            R.string.tab_account_holder_format,
                            it,
                            names
                        )
                    } ?: names
                } ?: accumulator
            }?.let {
                subTitle.text.value = it
                subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
            }
        }
        // Only checking accounts pass their id to the click callback; every other account calls it
        // with null.
        if (account is CheckingAccountModel) {
            onClick = { onTileClicked.invoke(account.id) }
        } else {
            onClick = { onTileClicked.invoke(null) }
        }
        // A null balance removes the balance area instead of showing an empty amount. The amount
        // is formatted with the account's own currency code.
        account.balance?.let { amount ->
            balanceAmount.text.value = CurrencyFormatter.formatCurrency(
                amount,
                code = account.currency
            )
            balanceVisibility.visibility = HideViewData.Visibility.VISIBLE
        } ?: run {
            balanceVisibility.visibility = HideViewData.Visibility.GONE
        }
        extraVisibility.visibility = HideViewData.Visibility.GONE
        isArrowVisible.value = false
    }
}

/**
 * Matches each participant's role against the role value held by the ParticipantType. Returns null
 * only when participants is null, and an empty list when no participant matches.
 */
fun AccountModel.filterParticipantsByRole(
    role: ParticipantType
): List<AccountModel.ParticipantModel>? =
    participants
        ?.filter { it.role == role.role }

/**
 * Returns null for an empty list, or when no participant has both a first and a last name.
 */
fun List<AccountModel.ParticipantModel>.reduceParticipantNames(resourceRepository: ResourceProvider): String? =
    this.fold<AccountModel.ParticipantModel, String?>(null) { accumulator, participant ->
        val accountHolderName =
            participant.firstName?.let { firstName ->
                participant.lastName?.let { lastName ->
                    resourceRepository.fetchString(
                        R.string.tab_account_firstname_lastname_format,
                        firstName,
                        lastName
                    )
                }
            }
        // Participants without a full name leave the accumulated names unchanged
        accountHolderName?.let { holderName ->
            accumulator?.let {
                resourceRepository.fetchString(
                    R.string.tab_account_holder_format,
                    it,
                    holderName
                )
            } ?: holderName
        } ?: accumulator
    }
