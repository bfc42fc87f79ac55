/*
 * Produces a ReachabilityControllerApi proxy through Retrofit on a freshly built OkHttp client.
 * Dependencies come from the Koin scope. Interceptors are appended in a set order: token
 * expiration, then authentication, then the one chosen from configureClient's result. Redirects
 * are disabled, and the finished client is published to Koin before Retrofit wraps it with the
 * configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2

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

/**
 * Its Function2 supertype matches Koin's definition signature of a Scope and a ParametersHolder,
 * so the object itself can act as the factory for ReachabilityControllerApi.
 */
internal object ReachabilityApiProvider :
    Function2<Scope, ParametersHolder, ReachabilityControllerApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ReachabilityControllerApi {
        val androidContext: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()
        // Read once per invoke from resources; a true value means the client is built without the
        // token-expiration interceptor.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)
        val builder = RetrofitUtil.provideClient(androidContext, technicalLogger)
        // The CmsApi comparison always holds for ReachabilityControllerApi, leaving isMock as the
        // only switch.
        if (!isMock && ReachabilityControllerApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(androidContext, builder)
        }
        // Since ReachabilityControllerApi is not OidcApiNoAuth, the authentication interceptor is
        // always added, after the token-expiration one when that is present.
        if (ReachabilityControllerApi::class != OidcApiNoAuth::class) {
            builder.addInterceptor(authenticationInterceptor)
        }
        // configureClient works on the builder for ReachabilityControllerApi and returns a class.
        // Only the branch equal to that class adds its interceptor, and an unmatched class adds
        // none.
        when (RetrofitUtil.configureClient(androidContext, functionalCatalogModule, resourceProvider, builder, ReachabilityControllerApi::class.java)) {
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)

            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
            // These seven transfersfedesv2 controllers share one interceptor, so a
            // ReachabilityControllerApi result lands here.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)

            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
        }
        // Redirect following is turned off for both plain and HTTPS hops, so callers see redirect
        // responses themselves.
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        val okHttpClient = builder.build()
        // The client is exposed in Koin under the qualifier RetrofitUtil derives from
        // ReachabilityControllerApi; this runs on every invoke, not just once.
        loadKoinModules(module { single(RetrofitUtil.getQualifier(ReachabilityControllerApi::class.java)) { okHttpClient } })
        // The base URL is fetched from ConfigurationProvider when this runs, and create returns a
        // proxy whose calls all go through okHttpClient.
        return RetrofitUtil.provideRetrofitClient(okHttpClient, moshi, configurationProvider.getConfiguration().baseUrl)
            .create(ReachabilityControllerApi::class.java)
    }

}
