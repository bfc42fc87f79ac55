/*
 * Builds a Retrofit-backed StockApi when Koin resolves it. It pulls its dependencies from the Koin
 * scope and starts an OkHttp builder. It adds interceptors based on the mock flag and on the API
 * type, and turns off redirect following. It registers the finished client back into Koin under a
 * StockApi-specific qualifier, then creates the service against the configured base URL. Koin
 * holds the result as a single, so these steps run at most once per container.
 */
package com.evvetia.phenix.android.core.api.data.stock

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.stock.api.StockApi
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
 * Implementing Function2<Scope, ParametersHolder, StockApi> lets this object be passed directly as
 * a Koin definition; parametersHolder is unused.
 */
object StockApiProvider : Function2<Scope, ParametersHolder, StockApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StockApi {
        // Each get throws if the scope has no definition for that type, so all of these must be
        // registered before StockApi is first resolved.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val logger = scope.get<TechnicalLogger>()
        // A boolean resource, so different build resource sets can switch mock mode without code
        // changes.
        val withMock = resourceProvider.fetchBoolean(R.bool.mock)

        val builder = RetrofitUtil.provideClient(context, logger)
        // StockApi never equals CmsApi, so only the mock flag decides whether addTokenExpirationInterceptor runs.
        if (withMock.not() && StockApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, builder)
        }
        // This check compares fixed types, so for StockApi the authentication interceptor is added
        // on every build.
        if (StockApi::class != OidcApiNoAuth::class) {
            builder.addInterceptor(authenticationInterceptor)
        }

        // Branches on the KClass that configureClient returns. Any value not listed, including
        // StockApi's own class if returned, falls to else and adds nothing more.
        when (RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, builder, StockApi::class.java)) {
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
            AccountControllerApi::class, BeneficiaryControllerApi::class, ParametersControllerApi::class, PdfControllerApi::class, QualityCheckControllerApi::class, ReachabilityControllerApi::class, TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
            else -> {}
        }

        // Redirects stop at the first 3xx response, which is handed to the caller instead of being
        // followed, for both plain and HTTPS-to-HTTP hops.
        builder.followRedirects(false)
        builder.followSslRedirects(false)

        // Built only after every interceptor is added, because the built client keeps the
        // interceptor set it had at this point.
        val okHttpClient = builder.build()

        // Load a new module exposing the built client
        loadKoinModules(module {
            // The qualifier keyed on StockApi lets other code fetch this exact client rather than
            // any other OkHttpClient in the container.
            single<OkHttpClient>(RetrofitUtil.getQualifier(StockApi::class.java)) { okHttpClient }
        })

        // The base URL is read once at creation, so later configuration changes do not reach this
        // singleton.
        val serviceBaseUrl = configurationProvider.getConfiguration().baseUrl

        return RetrofitUtil.provideRetrofitClient(okHttpClient, moshi, serviceBaseUrl).create(StockApi::class.java)
    }
}
