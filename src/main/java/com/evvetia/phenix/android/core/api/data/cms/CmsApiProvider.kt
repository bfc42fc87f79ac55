/*
 * Builds the CmsApi Retrofit service for Koin. It pulls its collaborators from the scope, starts
 * an HTTP client builder through RetrofitUtil and adds interceptors, including one picked by the
 * class that configureClient returns. It then turns off redirects and builds the client. The built
 * client is registered in Koin under a CmsApi qualifier, and that same instance backs the returned
 * Retrofit proxy, so both share one interceptor chain.
 */
package com.evvetia.phenix.android.core.api.data.cms

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.AccountControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.BeneficiaryControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.PdfControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.QualityCheckControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ReachabilityControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.TransferControllerApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CardsFlagsApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesRellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesVirtuellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.VisuelApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import com.squareup.moshi.Moshi
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import kotlin.reflect.KClass

/**
 * Implements the Koin definition function type, so the object itself can be passed as the
 * definition of a single.
 */
internal object CmsApiProvider : (Scope, ParametersHolder) -> CmsApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CmsApi {
        // Each lookup resolves from the Koin scope; a type that is not defined there makes the get
        // call throw before any client is built.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()
        // Read from the mock boolean resource; it is used only in the token-expiration check
        // below.
        val isDebug = resourceProvider.fetchBoolean(
            R.bool.mock
        )
        // A mutable builder that the following steps keep extending; nothing is fixed until build
        // is called.
        val clientBuilder = RetrofitUtil.provideClient(context, technicalLogger)
        if (!isDebug && CmsApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)
        }
        if (CmsApi::class != OidcApiNoAuth::class) { clientBuilder.addInterceptor(authenticationInterceptor) }
        // The returned class selects the extra interceptor below; if it matches none of the listed
        // classes, the when has no else branch, so nothing more is added.
        val kclass: KClass<*> = RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, clientBuilder, CmsApi::class.java)
        when (kclass) {
            // The four Virtualis card and visual APIs all receive the same interceptor.
            CardsFlagsApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            }
            CartesRellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            }
            CartesVirtuellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            }
            VisuelApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            }
            // The contact interceptor, like the CMS one, also takes the resource provider.
            ContactApi::class -> {
                RetrofitUtil.addContactInterceptor(resourceProvider, clientBuilder)
            }
            // All seven transfer controller APIs share a single branch and one interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> {
                RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
            }
            CmsApi::class -> {
                RetrofitUtil.addCmsInterceptor(resourceProvider, clientBuilder)
            }
        }
        // With both redirect kinds off, OkHttp hands 3xx responses to the caller instead of
        // following them, including http/https switches.
        clientBuilder.followRedirects(false)

        clientBuilder.followSslRedirects(false)
        // Built only after every interceptor and redirect setting is applied, because later
        // builder changes would not reach this client.
        val client = clientBuilder.build()
        // Runs when CmsApi is first resolved; with the provider held as a single, that normally
        // happens once per Koin container.
        loadKoinModules(
            module {
                single(
                    qualifier = RetrofitUtil.getQualifier(CmsApi::class.java)
                ) {
                    client
                }
            }
        )
        // The Retrofit instance reuses the client registered above and takes its base URL from the
        // current configuration when this runs.
        return RetrofitUtil.provideRetrofitClient(client, moshi, configurationProvider.getConfiguration().baseUrl).create(CmsApi::class.java)
    }
}
