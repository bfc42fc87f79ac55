/*
 * Supplies Koin with a BeneficiaryControllerV2SecuredApi proxy whenever this provider is invoked.
 * It reads its dependencies from the scope, then shapes one client builder in order:
 * token-expiration handling outside mock mode, authentication, the changes made inside
 * configureClient, and an interceptor chosen by the class that call returns. The client is built
 * with redirects off and published through a module declaration from
 * AuthenticateRetrofitV2SecuredModule. The same client backs the Retrofit instance that creates
 * the API with Moshi and the configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2SecuredApi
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
 * Implementing the function type of scope and parameters lets this object serve directly as a Koin
 * definition for the secured API.
 */
class BeneficiaryControllerV2SecuredProvider : (Scope, ParametersHolder) -> BeneficiaryControllerV2SecuredApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BeneficiaryControllerV2SecuredApi {
        // Resolution is by declared type; a missing binding makes Koin throw at this point,
        // leaving no client or module behind.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()
        // The mock flag comes from a boolean resource. Its only use here is to gate the addTokenExpirationInterceptor step.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        // The builder collects every interceptor before the single build call below; additions
        // made after that call would not reach the client.
        val httpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger)
        // Since these two classes differ, the result depends on isMock alone: with mock true, the
        // secured client gets authentication but no token-expiration interceptor.
        if (!isMock && BeneficiaryControllerV2SecuredApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, httpClientBuilder)
        }
        // This is always true for this API. The authentication interceptor is therefore always
        // added, ahead of the configureClient step.
        if (BeneficiaryControllerV2SecuredApi::class != OidcApiNoAuth::class) {
            httpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // The returned value is compared by equality with the class literals below; when none
        // match, no service-specific interceptor is added and the when falls through.
        val apiClass = RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            httpClientBuilder,
            BeneficiaryControllerV2SecuredApi::class.java,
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

        // With redirect following off for both plain and SSL redirects, a 3xx answer goes back to
        // the caller as it is.
        val httpClient = httpClientBuilder
            .followRedirects(false)
            .followSslRedirects(false)
            .build()

        // The client is registered under this API's qualifier, where the sensitive-operation
        // client looks it up to send the authenticated request.
        loadKoinModules(module(moduleDeclaration = AuthenticateRetrofitV2SecuredModule(httpClient)))

        // The base URL comes from the configuration at call time, and the proxy runs on the same
        // client the module above received.
        return RetrofitUtil.provideRetrofitClient(
            httpClient,
            moshi,
            configurationProvider.configuration.baseUrl,
        ).create(BeneficiaryControllerV2SecuredApi::class.java)
    }

    companion object {
        /**
         * Exposed as a static field so that Java callers reuse one provider.
         */
        @JvmField
        val instance = BeneficiaryControllerV2SecuredProvider()
    }
}
