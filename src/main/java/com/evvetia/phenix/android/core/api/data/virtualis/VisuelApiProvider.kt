/*
 * Builds the VisuelApi service that Koin hands out. invoke gathers its dependencies from the Koin
 * scope, then grows one HTTP client builder from provideClient. The builder gets token expiration
 * outside mock builds, then authentication, then a family interceptor picked by matching
 * configureClient's result, and has redirect following turned off. The finished client is passed
 * to VisuelApiModule and loaded into the global Koin context. It is then given to Retrofit, which
 * creates the VisuelApi proxy returned to the caller.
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

/**
 * The object is the factory function itself: Koin passes its scope and parameters and gets back a
 * VisuelApi.
 */
object VisuelApiProvider : (Scope, ParametersHolder) -> VisuelApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VisuelApi {
        // Brings RetrofitUtil helpers into scope, such as provideClient.
        return with(RetrofitUtil) {
            // All seven values are looked up by type in the given scope; a missing definition
            // makes Koin throw, and no client is built.
            val context: Context = scope.get()
            val customMoshi: com.squareup.moshi.Moshi = scope.get()
            val configurationProvider: ConfigurationProvider = scope.get()
            val functionalCatalogModule: FunctionalCatalogModules.FunctionalCatalogModule =
                scope.get()
            val authenticationInterceptor: AuthenticationInterceptor = scope.get()
            val resourceProvider: ResourceProvider = scope.get()
            val technicalLogger = scope.get<com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger>()

            val isMock = resourceProvider.fetchBoolean(R.bool.mock)
            // provideClient receives the Context and the technical logger; the builder it returns
            // is the one every following step adds to.
            val okHttpClientBuilder = provideClient(context, technicalLogger)
            // VisuelApi is never CmsApi, so the token-expiration interceptor depends only on
            // R.bool.mock and is skipped in mock builds; pinning is set by provideClient.
            if (!isMock && VisuelApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
            }
            // Since VisuelApi is not OidcApiNoAuth, this always adds authentication, placed after
            // token expiration in OkHttp's interceptor order.
            if (VisuelApi::class != OidcApiNoAuth::class) {
                okHttpClientBuilder.addInterceptor(authenticationInterceptor)
            }

            // Extra client setup depending on the API family
            when (configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                okHttpClientBuilder,
                VisuelApi::class.java
            )) {
                // Matching is by equality against class literals. Because the when has no else, a
                // result outside these branches adds no family interceptor. VisuelApi shares the
                // Virtualis interceptor with the other three Virtualis APIs.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
                // The seven transfer controller classes all take the same interceptor, which needs
                // only the builder.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }

            // OkHttp now returns redirect responses to the caller unchanged, for same-scheme and
            // HTTP-HTTPS redirects alike.
            okHttpClientBuilder.followRedirects(false)
            okHttpClientBuilder.followSslRedirects(false)

            // The client is built a single time, and the Koin module is loaded before Retrofit
            // uses the same instance.
            okHttpClientBuilder.build().run {
                // Registers the built client in Koin
                loadKoinModules(module(moduleDeclaration = VisuelApiModule(this@run)))
                // The base URL is taken from the configuration at this call and stays with this
                // Retrofit instance.
                provideRetrofitClient(
                    this,
                    customMoshi,
                    configurationProvider.configuration.baseUrl
                ).create(VisuelApi::class.java)
            }
        }
    }
}
