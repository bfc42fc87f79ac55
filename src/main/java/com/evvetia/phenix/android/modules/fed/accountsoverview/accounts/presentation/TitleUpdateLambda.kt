/*
 * Writes the liquidity and savings totals into the header's left and right titles through
 * bindTotal. When a savings total exists and the feature is enabled, it also shows a savings
 * subtitle on the right title and hides its icon.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope

class TitleUpdateLambda(private val viewModel: AccountsOverviewViewModel) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.bindTotal(viewModel.totalHeader.leftTitle, viewModel.liquidityBalance)
    val rightTitle = viewModel.totalHeader.rightTitle
    viewModel.bindTotal(rightTitle, viewModel.savingsBalance)
    // A null savings total skips this block and leaves the secondary subtitle as it was.
    if (viewModel.savingsBalance != null && viewModel.hasFeature(FunctionalCatalogModule.FunctionalModule.RIGHT_SECONDARY_HEADER)) {
      rightTitle.secondarySubTitle.text.postValue(viewModel.resourceRepository.fetchString(R.string.account_overview_total_saving_subtitle))
      rightTitle.secondarySubTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
      rightTitle.secondarySubTitleIconVisibility.isVisible.postValue(false)
    }
  }
}
