/*
 * Collects a flow of possibly null amounts for one account and folds checking and savings amounts
 * into the view model's shared totals, but only when the account currency maps to the French
 * locale. It then writes the amount into that account's row in the list. Several collectors can
 * run at once and write the same totals, so each update locks on the view model.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.CurrencyLocales
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.axabanque.fr.R
import java.math.BigDecimal
import java.util.Locale

class AccountBalanceCollector<T>(
  private val account: AccountModel,
  private val viewModel: AccountsOverviewViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Any value that is not a BigDecimal or null throws ClassCastException here.
    val result = value as BigDecimal?
    val locale = CurrencyLocales.CurrencyLocaleLookup.findLocale(this.account.currency)

    if (locale == Locale.FRANCE) {

      // Adds the amount to the running total; an unknown amount makes the total unknown.
      when (this.account.type) {
        com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel.CHECKING -> {
          // The read and write must happen under one lock, or two accounts finishing together
          // could each read the old total and one addition would be lost.
          synchronized(this.viewModel) {
            val total = this.viewModel.liquidityBalance
            // For example, a total of 100 and an amount of 25.50 give 125.50. Once the total is
            // null it stays null for every later emission.
            this.viewModel.liquidityBalance = if (total != null && result != null) result.add(total) else null
          }
        }
        com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel.SAVINGS -> {
          synchronized(this.viewModel) {
            val total = this.viewModel.savingsBalance
            this.viewModel.savingsBalance = if (total != null && result != null) result.add(total) else null
          }
        }
        else -> {}
      }
    }

    // If no row exists for the account, only the totals are updated.
    this.viewModel.findAccountItem(this.account)?.let { accountItem ->
      when (this.account.type) {
        com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel.PARTNAIR -> {
          // Uses the available-amount string when the amount is known and the unavailable string
          // otherwise.
          accountItem.viewData.bindExtraText(
            result,
            this.account.currency,
            this.viewModel.resourceRepository,
            R.string.account_overview_revolving_credit_available_amount,
            R.string.account_overview_unavailable_credit_amount
          )
        }
        else -> {
          val viewData = accountItem.viewData
          val resourceProvider = this.viewModel.resourceRepository
          val text = if (result != null) {
            CurrencyFormatter.formatCurrency(result, code = this.account.currency)
          } else {
            resourceProvider.fetchString(R.string.account_overview_unavailable_balance)
          }
          // Uses postValue so the update is safe from a background coroutine.
          viewData.balanceAmount.text.postValue(text)
          // A null amount leaves the previous accessibility text in place.
          if (result != null) {
            viewData.balanceAmount.textAccessibility.postValue(CurrencyFormatter.formatAmount(result, this.account.currency))
          }
          viewData.balanceVisibility.visibility = HideViewData.Visibility.VISIBLE
        }
      }
    }
  }
}
