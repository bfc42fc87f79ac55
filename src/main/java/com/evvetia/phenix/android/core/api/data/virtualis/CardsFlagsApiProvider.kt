/*
 * Builds the Retrofit implementation of CardsFlagsApi for Koin. It takes its collaborators from
 * the Koin scope and starts an HTTP client builder with provideClient. It then adds the
 * token-expiration and authentication interceptors, lets configureClient's result pick a family
 * interceptor, turns redirects off and builds the client. That one client is registered in Koin
 * through CardsFlagsApiModule and then backs the Retrofit service, so both share the same
 * instance.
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
 * Implementing the two-argument function type lets this object serve directly as a Koin
 * definition; Koin calls invoke when it resolves that definition.
 */
object CardsFlagsApiProvider : (Scope, ParametersHolder) -> CardsFlagsApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardsFlagsApi {
        return with(RetrofitUtil) {
            // Each scope.get resolves by declared type, and Koin throws when nothing matches, so
            // all seven dependencies must be registered before this runs.
            val context: Context = scope.get()
            val customMoshi: com.squareup.moshi.Moshi = scope.get()
            val configurationProvider: ConfigurationProvider = scope.get()
            val functionalCatalogModule: FunctionalCatalogModules.FunctionalCatalogModule =
                scope.get()
            val authenticationInterceptor: AuthenticationInterceptor = scope.get()
            val resourceProvider: ResourceProvider = scope.get()
            val technicalLogger = scope.get<com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger>()

            val isMock = resourceProvider.fetchBoolean(R.bool.mock)
            val okHttpClientBuilder = provideClient(context, technicalLogger)
            // The class check is always true for this API, so the token-expiration interceptor
            // depends on the mock flag alone: it is added exactly when R.bool.mock is false.
            // Certificate pinning is set by provideClient, under R.bool.certificate_pinning.
            if (!isMock && CardsFlagsApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
            }
            // OidcApiNoAuth never equals CardsFlagsApi, so authentication is always added. OkHttp
            // runs application interceptors in the order they were added, so the token-expiration
            // interceptor, when present, handles each request before this one.
            if (CardsFlagsApi::class != OidcApiNoAuth::class) {
                okHttpClientBuilder.addInterceptor(authenticationInterceptor)
            }

            // Extra client setup depending on the API family
            when (configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                okHttpClientBuilder,
                CardsFlagsApi::class.java
            )) {
                // The when has no else branch: a result equal to one of the listed classes adds
                // that family's interceptor, and any other result adds nothing. All four Virtualis
                // APIs map to the same interceptor.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }

            // With both flags off, OkHttp returns 3xx responses to the caller rather than
            // following them, including redirects between HTTP and HTTPS.
            okHttpClientBuilder.followRedirects(false)
            okHttpClientBuilder.followSslRedirects(false)

            // build runs once, and the same client is used for both steps; registration comes
            // before the service is created.
            okHttpClientBuilder.build().run {
                // Registers the built client in Koin
                loadKoinModules(module(moduleDeclaration = CardsFlagsApiModule(this@run)))
                // Retrofit fixes the base URL when the instance is built, so the URL is read from
                // the configuration once here and later changes do not reach this service.
                provideRetrofitClient(
                    this,
                    customMoshi,
                    configurationProvider.configuration.baseUrl
                ).create(CardsFlagsApi::class.java)
            }
        }
    }
}
