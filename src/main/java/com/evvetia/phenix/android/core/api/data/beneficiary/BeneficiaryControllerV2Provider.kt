/*
 * Creates the BeneficiaryControllerV2Api client on demand for Koin. RetrofitUtil.provideClient
 * returns a builder that is changed in sequence: an optional token-expiration interceptor, the
 * authentication interceptor, configureClient's own changes, and a service-specific interceptor
 * picked from the class that configureClient returns. Only after all of that is the client built
 * without redirect following. That one instance goes both to a Koin module made from
 * AuthenticateRetrofitV2Module and to Retrofit, which pairs it with Moshi and the configured base
 * URL to create the API.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2Api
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
 * An instance stands in for a Koin definition lambda: given the scope and the parameter holder, it
 * returns a ready API proxy.
 */
class BeneficiaryControllerV2Provider : (Scope, ParametersHolder) -> BeneficiaryControllerV2Api {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BeneficiaryControllerV2Api {
        // Each lookup uses the declared variable type; any binding absent from the graph makes
        // Koin throw here, before any client work starts.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()
        // Mock mode is read from a boolean resource and only gates the addTokenExpirationInterceptor step.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        // Every step below changes this one builder, so interceptors must be added before the
        // build call; OkHttp runs application interceptors in the order they are added.
        val httpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger)
        // The two classes compared here always differ, so only the mock flag decides whether addTokenExpirationInterceptor
        // runs.
        if (!isMock && BeneficiaryControllerV2Api::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, httpClientBuilder)
        }
        // The class check is always true for this API, so the authentication interceptor is always
        // added before the builder reaches configureClient.
        if (BeneficiaryControllerV2Api::class != OidcApiNoAuth::class) {
            // Because it is added after the token-expiration interceptor, it runs after that one
            // on each request when mock mode is off.
            httpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // configureClient gets the builder and the API class; its return value drives the branch
        // below by equality with class literals, and a value that matches none adds no service
        // interceptor.
        val apiClass = RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            httpClientBuilder,
            BeneficiaryControllerV2Api::class.java,
        )
        // Service-specific client configuration
        when (apiClass) {
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, httpClientBuilder)
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(httpClientBuilder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, httpClientBuilder)
        }

        // With both redirect kinds disabled, any 3xx reply, including an HTTP-to-HTTPS one,
        // reaches the caller unchanged instead of being followed.
        val httpClient = httpClientBuilder
            .followRedirects(false)
            .followSslRedirects(false)
            .build()

        // The client is registered under this API's qualifier.
        loadKoinModules(module(moduleDeclaration = AuthenticateRetrofitV2Module(httpClient)))

        // The proxy uses the same client passed to the module above, so both see identical
        // interceptors and redirect settings.
        return RetrofitUtil.provideRetrofitClient(
            httpClient,
            moshi,
            configurationProvider.configuration.baseUrl,
        ).create(BeneficiaryControllerV2Api::class.java)
    }

    companion object {
        /**
         * The field is static for Java code, giving one shared provider for every lookup.
         */
        @JvmField
        val instance = BeneficiaryControllerV2Provider()
    }
}
