/*
 * Builds a Retrofit client for the donations endpoint each time Koin invokes this provider.
 * Dependencies are pulled from the Koin scope, then one OkHttp builder is configured in a fixed
 * order: the token expiration step, the authentication interceptor, catalog configuration with an
 * API-specific interceptor, and disabled redirects. The finished client is loaded into Koin as a
 * new module, and only then is the Retrofit proxy created against the configured base URL. Every
 * invocation repeats the whole setup and produces a new client.
 */
package com.evvetia.phenix.android.core.api.data.distridonation

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.distridonation.api.DonationsControllerApi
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
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Implementing the function type (Scope, ParametersHolder) -> DonationsControllerApi gives the
 * object the same shape as a Koin definition lambda, whose receiver counts as its first parameter,
 * so it can be passed where a definition is expected.
 */
object DonationsApiProvider : (Scope, ParametersHolder) -> DonationsControllerApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DonationsControllerApi {
        val retrofitUtil = RetrofitUtil
        // Each scope.get resolves a definition from Koin and throws if none exists for the type,
        // so all seven dependencies must be declared before this provider runs.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionnalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()
        // Read on every call. When true, the addTokenExpirationInterceptor step below is skipped, but the rest of the setup
        // still runs.
        val apiMock = resourceProvider.fetchBoolean(R.bool.mock)

        // The builder returned here is the only one: every step below mutates it, and it is built
        // once near the end, so any interceptor has to be added before build().
        val okHttpClientBuilder = retrofitUtil.provideClient(context, technicalLogger)

        // Both class literals are fixed and distinct, so the comparison is always true and only
        // apiMock decides. Because this runs before addInterceptor below, whatever it adds to the
        // builder sits ahead of the authentication interceptor.
        if (!apiMock && (DonationsControllerApi::class != CmsApi::class)) {
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        // Add authentication interceptor
        if (DonationsControllerApi::class != OidcApiNoAuth::class) {
            // The check above compares two fixed, distinct classes, so this interceptor is added
            // on every invocation.
            okHttpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // The result of configureClient is matched by equality against API classes. The four card APIs share
        // one call, and any other result falls to the empty branch and leaves the builder as is.
        when (RetrofitUtil.configureClient(context, functionnalCatalogModule, resourceProvider, okHttpClientBuilder, DonationsControllerApi::class.java)) {
            CardsFlagsApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            CartesRellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            CartesVirtuellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            VisuelApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            // The contact and CMS branches are the only ones that also pass resourceProvider into
            // their interceptor setup.
            ContactApi::class -> {
                RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            }
            // One branch lists seven classes and matches if the result equals any of them; the
            // trailing comma before the arrow is legal Kotlin.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class,
            -> {
                RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            }
            CmsApi::class -> {
                RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }
            else -> {}
        }

        // With both plain and HTTP-to-HTTPS redirects disabled, a 3xx reply reaches the Retrofit
        // call as the response itself rather than being followed.
        okHttpClientBuilder.followRedirects(false)
        okHttpClientBuilder.followSslRedirects(false)
        // build() produces a client from the builder's state at this point, so later changes to
        // okHttpClientBuilder would not affect this client or the Retrofit instance below.
        val client = okHttpClientBuilder.build()


        // Register the client instance in Koin
        loadKoinModules(
            module(moduleDeclaration = DonationsApiModule(client)),
        )

        // Retrofit resolves endpoint paths that begin with a slash against the host of baseUrl, so
        // any path segment in the configured base URL is not kept for the paths declared in
        // DonationsControllerApi.
        return retrofitUtil.provideRetrofitClient(
            client,
            moshi,
            configurationProvider.configuration.baseUrl,
        ).create(DonationsControllerApi::class.java)
    }
}
