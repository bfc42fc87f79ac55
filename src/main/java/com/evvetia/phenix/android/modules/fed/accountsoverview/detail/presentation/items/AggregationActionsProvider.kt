/*
 * Builds one fast-action bar item that, when tapped, looks up the configured outgoing URL for
 * account aggregation and opens it with the connection id as its argument. The coordinator
 * supplies both the URL lookup from configuration and the URL opener. If no URL is found, the item
 * logs an error instead.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarItemViewData
import com.axabanque.fr.R

/**
 * Supply the fast action opening the account aggregation
 */
class AggregationActionsProvider(
    private val coordinator: AccountsOverviewCoordinator,
    private val resourcesRepository: ResourceProvider
) : FastActionsSource {

    /**
     * The result always holds exactly one item. The connectionId is captured by the click lambda
     * and used only when the item is tapped.
     */
    override fun getFastActions(connectionId: String): List<FastActionBarItemViewData> {
        return listOf(
            FastActionBarItemViewData().apply {
                id.value = 1
                // The same fetched string is used for the visible text and the accessibility text,
                // so both read the same.
                label.text.value = resourcesRepository.fetchString(R.string.account_overview_detail_external_action_aggregation)
                label.textAccessibility.value = resourcesRepository.fetchString(R.string.account_overview_detail_external_action_aggregation)
                // The value is an R.attr reference, not an R.drawable id.
                iconTop.drawableResId.value = R.attr.uiIconParameter
                // The URL is looked up at click time, not when the list is built. The connectionId
                // is passed as the single element of the argument array. A null lookup result
                // skips openUrl and falls through to the error log.
                onClick = {
                    coordinator.configurationRepository.findOutgoingUrl(FunctionalCatalogModule.OutgoingUrlKey.ACCOUNT_DETAIL_AGGREGATE_ACCOUNT)
                        ?.let { url ->
                            coordinator.outgoingUrl.openUrl(url, arrayOf<Any>(connectionId))
                        }
                        ?: run { QuickMonitorLogging.logE("Can't get url configuration for ACCOUNT_DETAIL_AGGREGATE_ACCOUNT") }
                }
            }
        )
    }
}
