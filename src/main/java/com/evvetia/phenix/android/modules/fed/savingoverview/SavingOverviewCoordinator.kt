/*
 * Holds the navigation actions of the saving overview flow: openSavingTerm maps a saving term to a
 * catalog action and opens its configured URL, and navigateToSmi hands control to another catalog
 * module. Its properties are public, and SavingOverviewModuleEntry uses the router directly.
 */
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
    val monitor: TechnicalLogger,
    val router: FragmentRouter,
    val navigator: Navigator,
    val resourcesRepository: ResourceProvider,
    val configurationRepository: CatalogModule.ConfigurationProvider,
    val outgoingUrl: OutgoingUrl,
) {

    fun openSavingTerm(savingTerm: SavingTerm) {
        // The when has no else branch, so every SavingTerm value needs a mapping here or the code
        // will not compile; e.g. MEDIUM_TERM selects CREATE_FIXED_SAVING.
        val range = when (savingTerm) {
            SavingTerm.SHORT_TERM -> CatalogModule.SavingAction.CREATE_LDD_SAVING
            SavingTerm.MEDIUM_TERM -> CatalogModule.SavingAction.CREATE_FIXED_SAVING
            SavingTerm.LONG_TERM -> CatalogModule.SavingAction.CREATE_TRADING_SAVING
        }
        // If the configuration has no URL for the action, nothing is opened and only an error is
        // logged.
        configurationRepository.findOutgoingUrl(range)?.let {
            outgoingUrl.openUrl(it)
        } ?: QuickMonitorLogging.logE("Can't get url configuration for $range")
    }

    fun navigateToSmi() {

        // Passes hideBackKey as false in the argument map handed to the Navigator.
        navigator.navigateTo(
            CatalogModule.Source,
            FunctionalCatalogModules.AuthenticationBlockingEvent.SMI,
            mapOf(
                FunctionalCatalogModules.ArgumentKeys.hideBackKey to false
            )
        )
    }
}
