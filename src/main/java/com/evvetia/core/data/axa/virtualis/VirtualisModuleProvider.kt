/*
 * Provides the outgoing link and configuration for the Virtualis module. The link appends a fixed
 * path to coreConfiguration.ssoUrl and opens with an SSO title. getConfiguration returns a new
 * default VirtualisConfiguration.
 */
package com.evvetia.core.data.axa.virtualis

import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OpeningType
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OutgoingUrlItem
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.VirtualisConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule.Module
import com.axabanque.fr.R

class VirtualisModuleProvider(
    val coreConfiguration: CoreConfiguration
) : FunctionalModule.ConfigurationProvider {
    /**
     * The when tests the constant Module.Virtualis, so the Virtualis branch is always the one
     * taken.
     */
    override fun getOutgoingUrl(): OutgoingUrlItem =
        when (Module.Virtualis) {
            Module.Virtualis -> OutgoingUrlItem(
                coreConfiguration.ssoUrl + "public/cartes-bancaires-virtuelles",
                OpeningType.SsoOpeningType(R.string.sso_title_virtualis_faq)
            )
        }

    override fun getConfiguration() = VirtualisConfiguration()
}
