/*
 * Appends one button item to the view model's item list. Its label comes from a string resource
 * and AggregateAccountClickListener, bound to the same view model, handles its click. Each invoke
 * adds another button.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.AccountsListRecyclerViewAdapter.AccountsListItem.ButtonItem
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.axabanque.fr.R

internal class AggregateButtonCoroutine(
    private val viewModel: AccountsOverviewViewModel
)
{
    operator fun invoke() {

        val buttonViewData = ButtonViewData.Basic()
        buttonViewData.text.value = viewModel.resourceRepository.fetchString(R.string.account_overview_aggregate_accounts_button)

        buttonViewData.setOnClick(AggregateAccountClickListener(viewModel))
        viewModel.itemsList.add(ButtonItem(buttonViewData))
    }
}
