/*
 * Produces the Retrofit-backed AlertesToutesApi for Koin. The scope supplies the context, Moshi,
 * configuration, catalog module, interceptor, resources and logger. An OkHttp builder is then
 * given interceptors based on the mock flag, the API class and the class resolved by
 * configureClient. The builder has redirects disabled and is built once. That client is published
 * to Koin under the API's qualifier before the Retrofit proxy is created from it.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.pfm.api.AlertesToutesApi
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

import okhttp3.OkHttpClient

import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Implementing the (Scope, ParametersHolder) function type lets Koin call this object as the
 * factory for the API.
 */
@Suppress("RemoveRedundantQualifierName")
object AlertesToutesApiDefinition : (Scope, ParametersHolder) -> AlertesToutesApi {

    /**
     * Koin throws if any requested type is undeclared, so resolving this API requires all seven
     * definitions to be loaded.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AlertesToutesApi {
        val context = scope.get<Context>()
        val moshiParser = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogProvider = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // The value comes from the boolean resource R.bool.mock and is read fresh for each client
        // built.
        val isMocked = resourceProvider.fetchBoolean(R.bool.mock)

        // Interceptors added to this builder run in insertion order, so the expiry check, when
        // added, precedes authentication.
        val okHttpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger)
        // The expiry interceptor is omitted when mocking is on or when the API is the CMS one; for
        // example, with the mock flag set to false, both interceptors end up on the builder.
        if (AlertesToutesApi::class != CmsApi::class && !isMocked) {
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }
        // Only the no-auth OIDC API goes without the authentication interceptor.
        if (AlertesToutesApi::class != OidcApiNoAuth::class) {
            okHttpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // Adjusts the client according to the API class resolved for this service
        when (RetrofitUtil.configureClient(context, functionalCatalogProvider, resourceProvider, okHttpClientBuilder, AlertesToutesApi::class.java)) {
            // The returned class picks at most one extra interceptor, and an unmatched value adds
            // none because there is no else branch. The four Virtualis card APIs all map to the
            // same Virtualis interceptor.
            CardsFlagsApi::class ->         {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            CartesRellesApi::class ->       {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            CartesVirtuellesApi::class ->   {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            VisuelApi::class ->             {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            ContactApi::class ->            {
                // This branch and the CMS branch hand the resource provider to their interceptor,
                // unlike the others.
                RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            }
            // Any of these seven transfer controllers triggers the same transfersfedesv2
            // interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class ->         {
                RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            }
            CmsApi::class ->                {
                RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }
        }

        // Neither ordinary nor scheme-changing redirects are followed, so callers see the 3xx
        // response itself.
        okHttpClientBuilder.followRedirects(false)
        okHttpClientBuilder.followSslRedirects(false)
        // Building must come last, since the resulting client no longer reflects builder changes.
        val client = okHttpClientBuilder.build()

        // Registers this built client as a Koin single keyed by the API's qualifier, so the same
        // instance can be injected elsewhere. Each invoke loads another module.
        loadKoinModules(module {
            single(RetrofitUtil.getQualifier(AlertesToutesApi::class.java)) { client }
        })

        // create yields a Retrofit implementation of the interface that sends requests to the
        // configured base URL through the client above and parses bodies with Moshi.
        return RetrofitUtil.provideRetrofitClient(
            client,
            moshiParser,
            configurationProvider.configuration.baseUrl)
            .create(AlertesToutesApi::class.java)
    }
}
