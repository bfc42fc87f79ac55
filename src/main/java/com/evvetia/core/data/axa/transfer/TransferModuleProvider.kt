/*
 * Configures the transfer module. findOutgoingUrl maps each beneficiary filter to a link built by
 * appending a fixed path to coreConfiguration.ssoUrl. Two of these links open with an SSO title
 * resource and one opens with NavOpeningType. getConfiguration lists the enabled transfer features
 * and the roles allowed for each secured feature, returning a new TransferConfiguration on each
 * call.
 */
package com.evvetia.core.data.axa.transfer

import com.evvetia.phenix.android.core.functionalcatalog.roles.AllowedRole
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OpeningType
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OutgoingUrlItem
import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferBeneficiaryFilter
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferProvider
import com.axabanque.fr.R

/**
 * Transfer module configuration.
 *
 * @property coreConfiguration core application configuration.
 *
 * @see TransferProvider
 */
class TransferModuleProvider(
    val coreConfiguration: CoreConfiguration
) : TransferProvider {

    /**
     * See [TransferProvider.findOutgoingUrl].
     */
    override fun findOutgoingUrl(filter: TransferBeneficiaryFilter): OutgoingUrlItem {
        // This is an exhaustive when with no else, so a new TransferBeneficiaryFilter value must
        // be given a case here before the code compiles.
        return when (filter) {
            // This is the only case opened with NavOpeningType, so no title resource is passed.
            TransferBeneficiaryFilter.TRUSTED_BENEFICIARY -> OutgoingUrlItem(
                coreConfiguration.ssoUrl + "public/compte-de-confiance",
                OpeningType.NavOpeningType()
            )
            TransferBeneficiaryFilter.UPCOMING -> OutgoingUrlItem(
                coreConfiguration.ssoUrl + "gestionvirement",
                OpeningType.SsoOpeningType(R.string.transfer_navigation_sso_transfer_upcoming)
            )
            TransferBeneficiaryFilter.ADVISOR_APPOINTMENT -> OutgoingUrlItem(
                coreConfiguration.ssoUrl + "rendez-vous",
                OpeningType.SsoOpeningType(R.string.transfer_navigation_sso_advisor_appointment)
            )
        }
    }

    /**
     * See [TransferProvider.getConfiguration].
     */
    override fun getConfiguration() = TransferConfiguration().apply {
        // This replaces the configuration's feature list outright, so any TransferFeature not
        // named here is absent from it.
        featuresList = listOf(
            TransferFeature.INSTANT_PAYMENT_ENABLE,
            TransferFeature.CURRENCY_CAN_BE_CHOSEN,
            TransferFeature.IS_ADD_BENEFICIARY_ALLOWED_DURING_TRANSFER,
            TransferFeature.CEILING_ENABLED,
            TransferFeature.RU518_ENABLE
        )
        // Each SecuredFeature pairs a string key with its allowed roles. The MODULE key allows
        // AllowedRole.ALL, while the other four keys allow only AllowedRole.MAJOR.
        securedFeaturesList = listOf(
            SecuredFeature("MODULE", listOf(AllowedRole.ALL)),
            SecuredFeature("INSTANT_PAYMENT", listOf(AllowedRole.MAJOR)),
            SecuredFeature("EXTERNAL_TRANSFER", listOf(AllowedRole.MAJOR)),
            SecuredFeature("UPDATE_BENEFICIARY", listOf(AllowedRole.MAJOR)),
            SecuredFeature("CEILINGS", listOf(AllowedRole.MAJOR))
        )
    }
}
