/*
 * Builds the view data for the account list summary card, with only a title from string resources
 * and a click callback passed in by the caller.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.presentation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.axabanque.fr.R

fun create(
    resourceRepository: ResourceProvider,
    onClick: () -> Unit
) = AccountCardSummaryViewData(resourceRepository).apply {
    title.text.setValue(resourceRepository.fetchString(R.string.tab_account_list_text))
    // Inside apply the onClick parameter hides the property of the same name, so this. is needed
    // to set the view data's callback, which then calls the caller's lambda.
    this.onClick = { onClick() }
    titleVisibility.visibility = HideViewData.Visibility.VISIBLE
    // The subtitle, extra and balance parts are hidden, so the card shows only its title.
    subTitleVisibility.visibility = HideViewData.Visibility.GONE
    extraVisibility.visibility = HideViewData.Visibility.GONE
    balanceVisibility.visibility = HideViewData.Visibility.GONE
}
