/*
 * Produces a WealthApi instance backed by Retrofit, using only objects fetched from the Koin scope
 * passed to invoke. The work runs in one pass over a single OkHttp builder. Interceptors are added
 * in this order: token expiration outside mock mode, then authentication, then configureClient's
 * additions, then a family-specific one. Redirect following is switched off and the client is
 * built. That client is both registered as a Koin single and used by Retrofit with Moshi and the
 * configured base URL to create the interface. Every call makes its own client and Koin module.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.WealthApi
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

/**
 * Matches the (Scope, ParametersHolder) -> WealthApi shape, so Koin can take this object as the
 * definition and call invoke to build the API.
 */
internal object WealthApiDefinition : (Scope, ParametersHolder) -> WealthApi {
    /**
     * With the scope as receiver, each get() below fetches its type from Koin and fails when that
     * type has no definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WealthApi = scope.run {

        val retrofitUtil: RetrofitUtil = RetrofitUtil

        val context: Context = get()
        val moshi: Moshi = get()
        val configurationProvider = get<ConfigurationProvider>()
        val functionalCatalog: FunctionalCatalogModule = get()
        val versioningInterceptor = get<AuthenticationInterceptor>()
        val resourceProvider: ResourceProvider = get()
        val technicalLogger: TechnicalLogger = get()
        // When the mock resource is true, requests go out without the token-expiration
        // interceptor.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)
        val okHttpClientBuilder = retrofitUtil.provideClient(context, technicalLogger)
        // WealthApi and CmsApi are different classes, so the second condition holds and isMock
        // alone decides.
        if (!isMock && WealthApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        // The authentication interceptor is installed for WealthApi and sits after the
        // token-expiration one when both are present.
        if (WealthApi::class != OidcApiNoAuth::class) {
            okHttpClientBuilder.addInterceptor(versioningInterceptor)
        }
        // configureClient gets the builder before any family-specific interceptor is attached; the
        // value it returns drives the when below.
        val apiClass = RetrofitUtil.configureClient(
            context,
            functionalCatalog,
            resourceProvider,
            okHttpClientBuilder,
            WealthApi::class.java
        )
        // Extra client setup depending on the API family
        when (apiClass) {
            // Unmatched classes fall through the when without an else, leaving the builder
            // unchanged.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            // Seven transfer controller classes map to the same interceptor call.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
        }
        // Disabling both redirect options makes OkHttp return 3xx responses to Retrofit rather
        // than following them.
        okHttpClientBuilder.followRedirects(false)
        okHttpClientBuilder.followSslRedirects(false)
        // The builder must be complete before this call, since the built client does not see later
        // builder changes.
        val client = okHttpClientBuilder.build()
        // Exposes the same client to other Koin consumers through a single definition in a newly
        // loaded module.
        loadKoinModules(module { single { client } })

        // The base URL comes from configurationProvider at the moment invoke runs, and create
        // yields the WealthApi proxy.
        retrofitUtil.provideRetrofitClient(client, moshi, configurationProvider.configuration.baseUrl).create(WealthApi::class.java)
    }
}
