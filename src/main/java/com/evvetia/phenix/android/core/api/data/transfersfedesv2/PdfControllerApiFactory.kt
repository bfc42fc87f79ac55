/*
 * Supplies a ready PdfControllerApi to Koin by building a dedicated OkHttp client and a Retrofit
 * proxy on top of it. The required services come from the scope, and interceptors are added in a
 * set order before redirects are switched off and the client is built. The client is then
 * published to Koin under a qualifier keyed to PdfControllerApi. The proxy is created with Moshi
 * and the current base URL. A new client and a new proxy result from every invocation.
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
 * The Function2 form matches a Koin definition, taking a scope plus parameters and returning the
 * PdfControllerApi instance.
 */
internal object PdfControllerApiFactory : Function2<Scope, ParametersHolder, PdfControllerApi> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): PdfControllerApi {
        // A missing definition for any of these seven types makes Koin throw here, before any
        // client is built.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()

        // When the boolean resource is true, requests from this client skip the token-expiration
        // interceptor.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        val okHttpClientBuilder = RetrofitUtil.provideClient(
            context = context,
            monitor = technicalLogger
        ).apply {
            // Since PdfControllerApi is never CmsApi, only isMock matters here. Adding this
            // interceptor before authInterceptor sets the sequence they run in.
            if (!isMock && PdfControllerApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            // PdfControllerApi differs from OidcApiNoAuth, so the authentication interceptor is
            // always attached.
            if (PdfControllerApi::class != OidcApiNoAuth::class) {
                addInterceptor(authInterceptor)
            }
            // Whatever class configureClient returns drives the when below. For example,
            // PdfControllerApi::class leads to addTransfersfedesv2Interceptor.
            val apiClass = RetrofitUtil.configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                this,
                PdfControllerApi::class.java
            )
            // Client setup specific to the API family
            when (apiClass) {
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                // The seven transfersfedesv2 interfaces share this branch. With no else, a class
                // that matches nothing adds no family interceptor and throws nothing.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
            }
            // Both switches are off, so OkHttp surfaces 3xx replies to the caller and follows no
            // redirect, whether it stays on the same scheme or crosses between http and https.
            followRedirects(false)
            followSslRedirects(false)
        }

        val okHttpClient = okHttpClientBuilder.build()
        val koinModule = module {
            // Publishing the client under this qualifier lets Koin hand the same instance to other
            // code. Each invoke contributes one more module.
            single(RetrofitUtil.getQualifier(PdfControllerApi::class.java)) { okHttpClient }
        }
        loadKoinModules(koinModule)

        // The proxy returned by create routes calls through okHttpClient against the configured
        // baseUrl, with moshi handling JSON.
        return RetrofitUtil.provideRetrofitClient(
            client = okHttpClient,
            moshi = moshi,
            url = configurationProvider.getConfiguration().baseUrl
        )
            .create(PdfControllerApi::class.java)
    }
}
