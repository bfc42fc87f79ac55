/*
 * Builds the Retrofit proxy for BeneficiaryControllerV1Api each time Koin invokes this provider.
 * Collaborators are resolved from the scope, and RetrofitUtil.provideClient starts an HTTP client
 * builder. Interceptors are then added in a fixed order: token expiration unless mocked, then
 * authentication, then whatever configureClient and the service branch add. The finished client,
 * with redirects disabled, is passed to a new Koin module and is also wrapped by Retrofit with
 * Moshi and the configured base URL, so both share one client instance.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV1Api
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
 * Has the shape of a Koin definition, a function of scope and parameters that returns the API, so
 * an instance can be given where a definition lambda is expected.
 */
class BeneficiaryControllerV1Provider : (Scope, ParametersHolder) -> BeneficiaryControllerV1Api {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BeneficiaryControllerV1Api {
        // Each get resolves by the declared type; if any of these seven bindings is not in the
        // graph, Koin throws here and nothing is built.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()
        // Mock mode comes from a boolean resource. Here it only decides whether the addTokenExpirationInterceptor step runs.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        val httpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger)
        // The two classes never match, so the check is always true and mock mode alone skips the
        // token-expiration interceptor: with mock true only authentication is added, and with mock
        // false both are.
        if (!isMock && BeneficiaryControllerV1Api::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, httpClientBuilder)
        }
        // This is always true for this API, so the authentication interceptor is always added
        // before configureClient receives the builder.
        if (BeneficiaryControllerV1Api::class != OidcApiNoAuth::class) {
            // Added after the token-expiration interceptor, so it runs after that one on each
            // request when mock mode is off.
            httpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // The returned value is matched by equality against the class literals below; since the
        // when is a statement, a value matching none of them adds nothing more.
        val apiClass = RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            httpClientBuilder,
            BeneficiaryControllerV1Api::class.java,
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

        // Both plain and HTTP-to-HTTPS redirects are off, so a 3xx response comes back to the
        // caller unchanged instead of being followed. The build must come after every interceptor
        // step, because later changes to the builder do not reach this client.
        val httpClient = httpClientBuilder
            .followRedirects(false)
            .followSslRedirects(false)
            .build()

        // The client is registered under this API's qualifier.
        loadKoinModules(module(moduleDeclaration = AuthenticateRetrofitV1Module(httpClient)))

        // The base URL is read from the configuration on each call, and the same client registered
        // above serves this proxy.
        return RetrofitUtil.provideRetrofitClient(
            httpClient,
            moshi,
            configurationProvider.configuration.baseUrl,
        ).create(BeneficiaryControllerV1Api::class.java)
    }

    companion object {
        /**
         * Exposes instance as a static field for Java callers, so one shared provider object is
         * reused.
         */
        @JvmField
        val instance = BeneficiaryControllerV1Provider()
    }
}
