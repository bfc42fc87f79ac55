/*
 * Builds one summary card for an external bank account and appends it to the view model's item
 * list as an AccountsItem keyed by the account id. invoke fills a new AccountCardSummaryViewData
 * with the label as title and the formatted balance when there is one. It fixes which card parts
 * are shown and adds a click action that opens the external account detail screen through the
 * router. The click reads the bank name and last sync date from accountInfo when tapped and
 * formats the date with BankUpdateDateFormatter. Each call appends another item, so calling it
 * twice adds the card twice.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.BankModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.ExternalAccountModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.AccountsListRecyclerViewAdapter.AccountsListItem.AccountsItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views.ExternalAccountDetailFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData

internal class AggregateAccountCardCoroutine(
    private val viewModel: AccountsOverviewViewModel,
    private val accountItem: ExternalAccountModel,
    private val accountInfo: BankModel
) {
    operator fun invoke() {

        // Read once and used both as the list item identifier and as the ACCOUNT_ID sent to the
        // detail screen, so the two always match.
        val accountId = accountItem.accountId

        val accountCardSummaryViewData = AccountCardSummaryViewData(viewModel.resourceRepository)

        // Set title
        accountCardSummaryViewData.title.text.value = accountItem.label

        val balance = accountItem.balance
        // A null balance hides the whole amount row instead of showing zero or empty text.
        if (balance != null) {
            accountCardSummaryViewData.balanceAmount.text.value =
                CurrencyFormatter.formatCurrency(
                    balance,
                    code = accountItem.currency
                )
            // Screen readers get text from formatAmount, while the visible text comes from
            // formatCurrency; both use the account's currency.
            accountCardSummaryViewData.balanceAmount.textAccessibility.value =
                CurrencyFormatter.formatAmount(balance, accountItem.currency)
            accountCardSummaryViewData.balanceVisibility.visibility = HideViewData.Visibility.VISIBLE
        } else {
            // No balance to show on accountCardSummaryViewData, hide it
            accountCardSummaryViewData.balanceVisibility.visibility = HideViewData.Visibility.GONE
        }
        // Arrow right to details
        accountCardSummaryViewData.isArrowVisible.value = true

        accountCardSummaryViewData.titleVisibility.visibility = HideViewData.Visibility.VISIBLE

        // No subtitle, no caption and no progress bar
        accountCardSummaryViewData.subTitleVisibility.visibility = HideViewData.Visibility.GONE
        accountCardSummaryViewData.extraVisibility.visibility = HideViewData.Visibility.GONE
        accountCardSummaryViewData.isProgressBarVisible.value = false

        // Navigate to detail
        accountCardSummaryViewData.setOnClick({
            with(viewModel) {
                val label = accountInfo.name
                // This runs on each tap, so the today or yesterday wording reflects the moment of
                // the click, not when the card was built.
                val lastUpdate = BankUpdateDateFormatter.formatUpdatedDate(
                    date = accountInfo.lastSynchroSuccess,
                    viewModel.resourceRepository
                )

                coordinator.router.show(
                    ExternalAccountDetailFragment::class.java,
                    mapOf(
                        FunctionalCatalogModule.AccountsOverviewParams.ACCOUNT_ID to accountId,
                        FunctionalCatalogModule.AccountsOverviewParams.BANK_NAME to label,
                        FunctionalCatalogModule.AccountsOverviewParams.LAST_UPDATE to lastUpdate
                    )
                )
            }
        })

        // Items are appended in call order, so a card's position in the list depends on when
        // callers invoke this builder relative to the others.
        viewModel.itemsList.add(
            AccountsItem(
                viewData = accountCardSummaryViewData,
                identifier = accountId
            )
        )
    }
}
