/*
 * Builds the parameters menu as two sections. The security section has three entries that run
 * consent and callback registration actions. The relationship section has a single entry that
 * opens an external link. Every label is fetched from string resources when items() is called, so
 * each call rebuilds the whole list. The actions receive the shared ParametersCoordinator, which
 * also supplies the configuration repository and the URL opener used by the relationship entry.
 */
package com.evvetia.core.data.axa.parameters

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.core.data.common.parameters.ParametersCoordinator
import com.evvetia.core.data.common.parameters.RegisterCallbacksAction
import com.evvetia.core.data.common.parameters.RegisterConsentAction
import com.evvetia.core.data.common.parameters.ShowConsentAction
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule.ParametersMenu as SectionProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule.ParametersMenu.ParametersItem.SubItem as Item
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule.ParametersMenu.ParametersItem.Group as Section
import com.axabanque.fr.R

/**
 * Bank parameters provider.
 *
 * @property resources [ResourceProvider]
 * @property commonItems [ParametersCoordinator]
 *
 * @see SectionProvider
 */
class BankParametersProvider(
    resourcesRepository: ResourceProvider,
    commonParametersItems: ParametersCoordinator
) : SectionProvider {

    /**
     * These are kept as properties so that items() and the relationship entry's lambda can reach
     * both collaborators after construction.
     */
    val resources: ResourceProvider = resourcesRepository
    val commonItems: ParametersCoordinator = commonParametersItems

    /**
     * Bank sections provider.
     *
     * @return list of [Section]
     */
    override fun items(): List<Section> {
        // Each label is fetched twice and passed as both the first and the second argument of
        // Section and Item.
        val securitySection = Section(
            commonItems.resourcesRepository.fetchString(R.string.parameters_bank_security_title),
            commonItems.resourcesRepository.fetchString(R.string.parameters_bank_security_title),
            listOf(
                Item(
                    commonItems.resourcesRepository.fetchString(R.string.parameters_bank_trusted_devices),
                    commonItems.resourcesRepository.fetchString(R.string.parameters_bank_trusted_devices),
                    RegisterConsentAction(commonItems),
                ),

                Item(
                    commonItems.resourcesRepository.fetchString(R.string.parameters_bank_biometry_connection),
                    commonItems.resourcesRepository.fetchString(R.string.parameters_bank_biometry_connection),
                    RegisterCallbacksAction(commonItems),
                ),
                Item(
                    commonItems.resourcesRepository.fetchString(R.string.parameters_bank_code_modification),
                    commonItems.resourcesRepository.fetchString(R.string.parameters_bank_code_modification),
                    ShowConsentAction(commonItems),
                )
            )
        )
        // This section is built through the resources property. Its one entry takes an inline
        // lambda instead of a coordinator action, so its behaviour is defined right here.
        val relationSection = Section(
            resources.fetchString(R.string.parameters_bank_relation_title),
            resources.fetchString(R.string.parameters_bank_relation_title),
            listOf(
                Item(
                    resources.fetchString(R.string.parameters_bank_relation_commercial),
                    resources.fetchString(R.string.parameters_bank_relation_commercial),
                    {
                        // The URL is looked up only when the entry is triggered. If
                        // outgoingUrlItem() returns null, nothing opens and an error is logged
                        // instead.
                        commonItems.configurationRepository.outgoingUrlItem()?.let { url ->
                            commonItems.outgoingUrl.openUrl(url)
                        }
                            ?: QuickMonitorLogging.logE("Can't get url configuration for BANK_RELATION_COMMERCIAL")
                    }
                )
            )
        )
        // Sections are returned in a fixed order, with the security section first.
        return listOf(
            securitySection,
            relationSection
        )
    }
}
