package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.enums.SavingTerm

/**
 * Class to put all navigation (and some logic) of the Saving Overview Journey
 */
class SavingOverviewCoordinator(
    private val monitor: TechnicalLogger,
    val router: FragmentRouter,
    val navigator: Navigator,
    val resourcesRepository: ResourceProvider,
    private val configurationRepository: CatalogModule.ConfigurationProvider,
    private val outgoingUrl: OutgoingUrl,
) {

    /**
     * Opens the configured outgoing URL for a saving term; each term maps to exactly one
     * configuration range.
     */
    fun openUrlForRange(term: SavingTerm) {

        val range = when (term) {
            SavingTerm.Short -> CatalogModule.ConfigRange.SHORT_RANGE
            SavingTerm.Medium -> CatalogModule.ConfigRange.MEDIUM_RANGE
            SavingTerm.Long -> CatalogModule.ConfigRange.LONG_RANGE
        }

        // When no URL is configured for the range, nothing is opened and only an error is logged.
        configurationRepository.getOutgoingUrlItem(range)?.let {
            outgoingUrl.openUrl(it)
        } ?: QuickMonitorLogging.logE("Can't get url configuration for $range")

    }

    fun navigateToSmi() {

        // Opens SMI through the catalog navigation target with upcoming operations hidden.
        navigator.navigateTo(
            CatalogModule.Source,
            FunctionalCatalogModules.AuthenticationBlockingEvent.SMI,
            mapOf(
                FunctionalCatalogModules.ArgumentKeys.hideBackKey to false
            )
        )
    }
}
