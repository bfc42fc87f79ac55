package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.core.CoreConfigProvider
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration

/**
 * The configuration bound as [ConfigurationProvider]: the hosts of the given environment, from
 * [CoreConfigProvider]. When the system property [BASE_URL_PROPERTY] is set (for instance to the
 * stand-in server on this machine, "http://127.0.0.1:8080/"), every base URL points there instead:
 * REST, WebSocket (same address with ws) and web.
 */
class FunctionalCatalogConfiguration(
    private val environment: Int = ENVIRONMENT_PROD
) : ConfigurationProvider {

    override fun getConfiguration(): CoreConfiguration {
        val baseUrl = System.getProperty(BASE_URL_PROPERTY)
        if (baseUrl.isNullOrBlank()) {
            return CoreConfigProvider(environment).configuration
        }
        return CoreConfiguration(
            baseUrl = baseUrl,
            webUrl = baseUrl.removeSuffix("/") + "/",
            wssUrl = baseUrl.replaceFirst("http", "ws"),
            ssoUrl = baseUrl.removeSuffix("/") + "/"
        )
    }

    companion object {
        /**
         * The system property that points every base URL at another server.
         */
        const val BASE_URL_PROPERTY = "phenix.api.baseUrl"

        /**
         * The environments of [CoreConfigProvider] are numbered from 1 (REC) to 4 (PROD).
         */
        const val ENVIRONMENT_PROD = 4
    }
}
