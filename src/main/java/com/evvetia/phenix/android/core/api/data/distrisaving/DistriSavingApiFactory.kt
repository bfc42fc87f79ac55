/*
 * Builds the DistriSavingApi Retrofit service inside Koin, pulling the context, Moshi,
 * configuration, functional catalog module, interceptors, resources and logger from the resolving
 * scope. An OkHttp builder from RetrofitUtil gets interceptors in a fixed order: token expiration
 * when not mocking, then authentication, then whatever configureClient applies, then one
 * interceptor chosen by API class. Redirects are disabled before the client is built. The built
 * client is also published to Koin under this API's qualifier. A Retrofit instance on the
 * configured base URL then creates the service from that client.
 */
package com.evvetia.phenix.android.core.api.data.distrisaving

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.distrisaving.api.DistriSavingApi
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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.squareup.moshi.Moshi
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

internal object DistriSavingApiFactory {
    /**
     * Matches Koin's definition signature so it can be passed straight to single; the parameters
     * holder is ignored, so this API takes no injection parameters.
     */
    val factoryInstance: (Scope, ParametersHolder) -> DistriSavingApi = {
            scope, _ ->
        val retrofitUtil = RetrofitUtil
        val context = scope.get<Context>(Context::class)
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val logger = scope.get<TechnicalLogger>()

        val mock = resourceProvider.fetchBoolean(R.bool.mock)

        val client = retrofitUtil.provideClient(
            context = context,
            monitor = logger
        )

        if (DistriSavingApi::class != CmsApi::class) {
            // Both class references are fixed, so this check depends only on DistriSavingApi and
            // CmsApi being distinct types; token expiration handling is then attached only outside
            // mock mode.
            if (!mock) {
                RetrofitUtil.addTokenExpirationInterceptor(context, client)
            }
        }
        if (DistriSavingApi::class != OidcApiNoAuth::class) {
            // Added after the token expiration interceptor, so OkHttp runs them in that order on
            // each request.
            client.addInterceptor(authenticationInterceptor)
        }

        val apiClass = RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            client,
            DistriSavingApi::class.java
        )

        if (apiClass == CardsFlagsApi::class) {
            // Chooses at most one service-specific interceptor from the class configureClient
            // returns; the four Virtualis API classes share one, and an unmatched class gets none.
            RetrofitUtil.addVirtualisInterceptor(client)
        } else if (apiClass == CartesRellesApi::class) {
            RetrofitUtil.addVirtualisInterceptor(client)
        } else if (apiClass == CartesVirtuellesApi::class) {
            RetrofitUtil.addVirtualisInterceptor(client)
        } else if (apiClass == VisuelApi::class) {
            RetrofitUtil.addVirtualisInterceptor(client)
        } else if (apiClass == ContactApi::class) {
            RetrofitUtil.addContactInterceptor(resourceProvider, client)
        } else if (apiClass == AccountControllerApi::class ||
            apiClass == BeneficiaryControllerApi::class ||
            apiClass == ParametersControllerApi::class ||
            apiClass == PdfControllerApi::class ||
            apiClass == QualityCheckControllerApi::class ||
            apiClass == ReachabilityControllerApi::class ||
            apiClass == TransferControllerApi::class
        ) {
            // Every transfersfedesv2 controller shares the same interceptor.
            RetrofitUtil.addTransfersfedesv2Interceptor(client)
        } else if (apiClass == CmsApi::class) {
            // Unlike the Virtualis and transfer interceptors, the contact and CMS ones also read
            // from the resource provider.
            RetrofitUtil.addCmsInterceptor(resourceProvider, client)
        }

        client.followRedirects(false)
        client.followSslRedirects(false)
        val okHttpClient = client.build()

        // Exposes the configured client under this API's qualifier
        val apiModule = module {
            // Registered as a single, so any code asking Koin for this qualifier receives the
            // exact client the service below uses, with the same interceptors and redirect
            // settings.
            single(
                definition = {
                    okHttpClient
                },
                qualifier = RetrofitUtil.getQualifier(DistriSavingApi::class.java)
            )
        }
        loadKoinModules(apiModule)

        retrofitUtil.provideRetrofitClient(
            client = okHttpClient,
            moshi = moshi,
            url = configurationProvider.configuration.baseUrl
        ).create(
            DistriSavingApi::class.java
        )
    }
}
