/*
 * Click handler that ignores the clicked view and asks the view model's navigator to open the
 * catalog overview target with no arguments.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import android.view.View
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule

class NavigateToOverviewAction(private val viewModel: AccountsOverviewViewModel) : (View) -> Unit {

  override fun invoke(view: View) {
    this.viewModel.coordinator.navigator.navigateTo(FunctionalCatalogModule.Source, CatalogModule.Target.OVERVIEW, emptyMap<String, Any>())
  }
}
