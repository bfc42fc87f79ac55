/*
 * Adds identifying headers to each outgoing request: si and efs from the functional catalog
 * configuration, media and client OS strings from resources, an accent-stripped app version, and
 * the device model, manufacturer and Android ID. Each header() call replaces any existing value of
 * that name rather than adding a duplicate.
 */
package com.evvetia.phenix.android.core.api.module.interceptors

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.evvetia.axolotl.android.common.implementations.AppConfig
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor used to add the SI, the EFS, the app and the device information
 * to the headers of each request
 */
open class SecurityInterceptor(
    private val context: Context,
    private val authenticationConfigurationRepository: FunctionalCatalogModule,
    private val resourcesRepository: ResourceProvider
) : Interceptor {

    companion object {
        private const val DEVICE_OS = "Android"
    }

    /**
     * This is recomputed on every access: it formats the resource with the current AppConfig base
     * URL and environment, then strips accents from the result.
     */
    private val evvetiaAppVersionHeader
        get() = TextHelpers.stripAccents(
            resourcesRepository.fetchString(
                R.string.x_evvetia_app_version,
                AppConfig.baseUrl.toString(),
                AppConfig.environment.toString()
            )
        )

    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceModel: String = android.os.Build.MODEL
        val deviceVendor: String = android.os.Build.MANUFACTURER
        // The Android ID from Settings.Secure, sent below under the deviceSerialNumber header.
        val deviceSerialNumber: String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        val request = with(chain.request()) {
            newBuilder().apply {
                // getConfiguration() is called separately for si and efs, so the two values come
                // from two reads of the configuration.
                header(
                    "X-EVVETIA-si",
                    authenticationConfigurationRepository.getConfiguration().si
                )
                header(
                    "X-EVVETIA-efs",
                    authenticationConfigurationRepository.getConfiguration().efs
                )
                header(
                    "X-EVVETIA-media",
                    resourcesRepository.fetchString(R.string.x_evvetia_media)
                )
                // Build.VERSION.RELEASE is passed as a format argument into the client OS resource
                // string.
                header(
                    "X-EVVETIA-Client-Os",
                    resourcesRepository.fetchString(R.string.x_evvetia_client_os, Build.VERSION.RELEASE)
                )
                header("X-EVVETIA-AppVersion", evvetiaAppVersionHeader)
                header("deviceModel", deviceModel)
                header("deviceVendor", deviceVendor)
                header("deviceSerialNumber", deviceSerialNumber)
                // referer_token always carries the constant "Android", not a token.
                header("referer_token", DEVICE_OS)
            }.build()
        }
        return chain.proceed(request)
    }
}
