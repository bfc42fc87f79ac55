package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import android.view.View
import com.axabanque.fr.R

class AggregateAccountClickListener(private val viewModel: AccountsOverviewViewModel) : (View) -> Unit {

  /**
   * The clicked view is ignored. It opens the page where the customer adds an account of another
   * bank.
   */
  override fun invoke(view: View) {
    this.viewModel.coordinator.outgoingUrl.openUrl(R.string.fed_urls_aggregate)
  }
}
