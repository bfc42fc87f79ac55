/*
 * Builds the fast-action items for the account detail: a statement item, an optional item for the
 * IBAN/BIC RIB target, and a budget item, in that list order. Each click navigates through the
 * coordinator's navigator to a target of a functional catalog module. Only the RIB item passes
 * arguments. The showRib flag decides whether that middle item is kept, so the list holds two or
 * three items.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.BudjetTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarItemViewData
import com.axabanque.fr.R

/**
 * Supply the items of the fast actions of the account detail
 */
class FastActionsProvider(
    private val coordinator: AccountsOverviewCoordinator,
    private val resourcesRepository: ResourceProvider
) : DetailItemsSource {

    /**
     * Always reports the single id 1, whatever showRib is and whatever items getItems builds.
     */
    override fun getItemIds() = listOf(1)

    /**
     * takeIf turns the RIB item into null when showRib is false, and listOfNotNull then drops it.
     * For example, showRib=false yields items with ids [2, 1], and showRib=true yields [2, 3, 1].
     */
    override fun getItems(accountId: String, showRib: Boolean): List<FastActionBarItemViewData> = listOfNotNull(
        FastActionBarItemViewData().apply {
            // The ids here follow neither list order nor any sequence: the statement item is 2,
            // the RIB item is 3 and the budget item is 1.
            id.value = 2
            label.text.value = resourcesRepository.fetchString(R.string.account_overview_detail_action_statement)
            label.textAccessibility.value = resourcesRepository.fetchString(R.string.account_overview_detail_action_statement)
            iconTop.drawableResId.value = R.attr.uiIconHistorique
            onClick = {
                coordinator.navigator.navigateTo(FunctionalCatalogModule.Source, DematerializationModule.DematerializationTarget.OVERVIEW, emptyMap<String, Any>())
            }
        },
        FastActionBarItemViewData().apply {
            id.value = 3
            label.text.value = resourcesRepository.fetchString(R.string.account_overview_detail_action_rib)
            label.textAccessibility.value = resourcesRepository.fetchString(R.string.account_overview_detail_action_rib)
            iconTop.drawableResId.value = R.attr.uiIconActionRib
            // The accountId is captured from the getItems call and sent under
            // IbanBicKeys.accountIdKey. This is the only navigation here that carries account
            // context.
            onClick = {
                coordinator.navigator.navigateTo(
                    FunctionalCatalogModule.Source,
                    IbanBicModule.IbanBicTarget.RIB,
                    mapOf(IbanBicModule.IbanBicKeys.accountIdKey to accountId))
            }
        }.takeIf { showRib },
        FastActionBarItemViewData().apply {
            id.value = 1
            label.text.value = resourcesRepository.fetchString(R.string.account_overview_detail_action_budget)
            label.textAccessibility.value = resourcesRepository.fetchString(R.string.account_overview_detail_action_budget)
            iconTop.drawableResId.value = R.attr.uiIconBudgetGraphicHistogram
            // Like the statement item, this passes an empty argument map, so the budget summary
            // target gets no account id.
            onClick = {
                coordinator.navigator.navigateTo(FunctionalCatalogModule.Source, BudjetTarget.SUMMARY, emptyMap<String, Any>())
            }
        }
    )
}
