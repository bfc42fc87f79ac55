/*
 * Supplies the parameters catalog with a bank-relationship link and a default parameter
 * configuration. outgoingUrlItem appends a fixed path to coreConfiguration.ssoUrl and asks for an
 * SSO opening titled with the commercial-relation string. configuration returns a new
 * ParameterConfiguration on each call.
 */
package com.evvetia.core.data.axa.parameters

import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OpeningType
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OutgoingUrlItem
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.ParameterConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule
import com.axabanque.fr.R

/**
 * Bank parameter navigation.
 *
 * @property coreConfiguration [CoreConfiguration]
 *
 * @see ParametersModule.CatalogModuleR
 */
class BankParameterNavigation(
    val coreConfiguration: CoreConfiguration
) : ParametersModule.CatalogModuleR {

    /**
     * See [ParametersModule.CatalogModuleR.outgoingUrlItem].
     */
    override fun outgoingUrlItem(): OutgoingUrlItem {
        // Plain concatenation adds no separator, so a base of X/ gives X/profil/ma-banque-et-moi/
        // and a base without a trailing slash joins the path directly onto it.
        return OutgoingUrlItem(
            coreConfiguration.ssoUrl + "profil/ma-banque-et-moi/",
            OpeningType.SsoOpeningType(R.string.parameters_bank_relation_commercial)
        )
    }

    /**
     * See [ParametersModule.CatalogModuleR.configuration].
     */
    override fun configuration() = ParameterConfiguration()
}
