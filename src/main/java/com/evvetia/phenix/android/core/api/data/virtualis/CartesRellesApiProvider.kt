/*
 * Creates CartesRellesApi, the Retrofit service for one of the four Virtualis APIs, when Koin
 * resolves it. Dependencies come from the Koin scope, and provideClient supplies the client
 * builder. The builder then receives, in order, the token-expiration interceptor outside mock
 * builds, the authentication interceptor, and whichever family interceptor matches
 * configureClient's return. Redirect following is disabled before the client is built, and the
 * built client goes both into a Koin module from CartesRellesApiModule and into Retrofit.
 */
package com.evvetia.phenix.android.core.api.data.virtualis

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object CartesRellesApiProvider : (Scope, ParametersHolder) -> CartesRellesApi {
    /**
     * Returns the service created at the end of the run block, which with passes through as its
     * own result.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CartesRellesApi {
        // with(RetrofitUtil) makes its helpers callable unqualified.
        return with(RetrofitUtil) {
            val context: Context = scope.get()
            val customMoshi: com.squareup.moshi.Moshi = scope.get()
            val configurationProvider: ConfigurationProvider = scope.get()
            val functionalCatalogModule: FunctionalCatalogModules.FunctionalCatalogModule =
                scope.get()
            val authenticationInterceptor: AuthenticationInterceptor = scope.get()
            val resourceProvider: ResourceProvider = scope.get()
            val technicalLogger = scope.get<com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger>()

            // The mock flag is read on each invoke, so the client built here keeps the value the
            // resource had at this call.
            val isMock = resourceProvider.fetchBoolean(R.bool.mock)
            // provideClient gets the Context and the logger; every later step adds to or sets up
            // this same builder before build is called once.
            val okHttpClientBuilder = provideClient(context, technicalLogger)
            // CartesRellesApi is never CmsApi, so only the mock flag matters. The token-expiration
            // interceptor is skipped when R.bool.mock is true; pinning is set by provideClient.
            if (!isMock && CartesRellesApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
            }
            // This check is always true for CartesRellesApi, so the authentication interceptor is
            // added in every build; it follows the token-expiration interceptor in OkHttp's call
            // order.
            if (CartesRellesApi::class != OidcApiNoAuth::class) {
                okHttpClientBuilder.addInterceptor(authenticationInterceptor)
            }

            // Extra client setup depending on the API family
            when (configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                okHttpClientBuilder,
                CartesRellesApi::class.java
            )) {
                // Without an else branch, a configureClient result matching none of these classes
                // leaves the builder unchanged. The first four branches add the same Virtualis
                // interceptor.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
                // One branch covers all seven transfer controller classes with a single
                // interceptor.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
                // Only this branch and the contact branch pass resourceProvider along with the
                // builder.
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }

            // With redirects off, OkHttp hands any 3xx response, including a switch between HTTP
            // and HTTPS, back to the service call unchanged.
            okHttpClientBuilder.followRedirects(false)
            okHttpClientBuilder.followSslRedirects(false)

            okHttpClientBuilder.build().run {
                // Registers the built client in Koin
                loadKoinModules(module(moduleDeclaration = CartesRellesApiModule(this@run)))
                // The base URL comes from the configuration as it stands now, and Retrofit keeps
                // it for this service instance.
                provideRetrofitClient(
                    this,
                    customMoshi,
                    configurationProvider.configuration.baseUrl
                ).create(CartesRellesApi::class.java)
            }
        }
    }
}
