package com.evvetia.core.data.axa.authent

import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules

/**
 * Configuration of the authentication module for the environment [index]: the application's
 * identity and the addresses of the security, OAuth, domi, EDR, notification and payment services
 * that the legacy libraries call. The addresses are read from the [configurationProvider]'s base
 * URL on every call, so they follow it when it points elsewhere.
 */
class AuthenticationModuleImpl(
    private val index: Int,
    private val configurationProvider: ConfigurationProvider,
    private val coreConfiguration: CoreConfiguration
) : FunctionalCatalogModules.FunctionalCatalogModule {

    override fun getConfiguration(): AuthenticationConfiguration {
        val baseUrl = configurationProvider.getConfiguration().baseUrl.ifBlank { coreConfiguration.baseUrl }
            .trimEnd('/')
        return AuthenticationConfiguration(
            appIdentity = APP_IDENTITY,
            appCode = APP_CODE,
            clientId = CLIENT_ID,
            clientSecret = CLIENT_SECRET,
            efs = EFS,
            si = SI,
            paylibapiUrl = baseUrl,
            anrlibDomiapiUrl = "$baseUrl/domiapi",
            domiapiUrl = "$baseUrl/domiapi",
            anrlibOauthUrl = baseUrl,
            anrlibEdrapiUrl = "$baseUrl/edrapi",
            s2pUrlDomiapi = "$baseUrl/domiapi",
            // The notification API's paths start with their /notificationapi prefix.
            notificationapiUrl = baseUrl,
            anrlibApigeeUrl = baseUrl,
            anrlibSecurityapiUrl = "$baseUrl/securityapi/",
            timeout = TIMEOUT,
            anrlibOauthPasswordPath = OAUTH_PASSWORD_PATH
        )
    }

    // The three outgoing links of the authentication module open a page of the bank's site in the browser.
    override fun findOutgoingUrl(key: FunctionalCatalogModules.ModuleKey): OutgoingUrl.OutgoingUrlItem =
        when (key) {
            FunctionalCatalogModules.ModuleKey.OPEN_NEW_ACCOUNT -> OutgoingUrl.OutgoingUrlItem(coreConfiguration.webUrl + "ouvrir-un-compte", OutgoingUrl.OpeningType.NavOpeningType())
            FunctionalCatalogModules.ModuleKey.ACCOUNT_BLOCKED -> OutgoingUrl.OutgoingUrlItem(coreConfiguration.webUrl + "acces-bloque", OutgoingUrl.OpeningType.NavOpeningType())
            FunctionalCatalogModules.ModuleKey.HANDLE_ENROLLED_DEVICE -> OutgoingUrl.OutgoingUrlItem(coreConfiguration.webUrl + "espace-client/mes-appareils", OutgoingUrl.OpeningType.NavOpeningType())
        }

    companion object {
        private const val APP_IDENTITY = "phenix-android"
        private const val APP_CODE = "PHENIX"

        // Stand-in client credentials: the real ones are not part of the source.
        private const val CLIENT_ID = "stand-in-client-id"
        private const val CLIENT_SECRET = "stand-in-client-secret"

        private const val EFS = "01"
        private const val SI = "01"

        // Seconds added to the legacy libraries' timeouts.
        private const val TIMEOUT = 60L
        private const val OAUTH_PASSWORD_PATH = "/oauth-password-public/token"
    }
}
