/*
 * Creates the CrossCanalApi Retrofit service that Koin hands out. Dependencies are resolved from
 * the scope. An OkHttp builder then gets the token-expiration interceptor unless mock mode is on,
 * the authentication interceptor, possibly one service-specific interceptor picked from the result
 * of configureClient, and redirect following switched off. The built client goes into a Koin
 * module and into a Retrofit instance on the configured base URL. These steps run anew on each
 * invocation, with no caching between calls.
 */
package com.evvetia.phenix.android.core.api.data.security

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.security.api.CrossCanalApi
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
 * Provide [CrossCanalApi]
 */
object CrossCanalApiProvider : (Scope, ParametersHolder) -> CrossCanalApi {
    /**
     * Koin invokes this with the resolving scope. Each scope.get below throws if its type has no
     * definition in that scope.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): CrossCanalApi {
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val config = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModule>()
        val authInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // The mock switch is an Android boolean resource, read through the resource provider
        // rather than from the configuration.
        val mock = resourceProvider.fetchBoolean(R.bool.mock)

        // Everything in apply configures the builder from provideClient before build. OkHttp calls
        // the added interceptors in insertion order for each request.
        val okBuilder = RetrofitUtil.provideClient(context, technicalLogger).apply {
            // CrossCanalApi can never equal CmsApi, so only the mock flag decides whether the
            // token-expiration interceptor goes in; it goes in when mock is false.
            if (!mock && CrossCanalApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            // CrossCanalApi differs from OidcApiNoAuth too, so the authentication interceptor is
            // added unconditionally and follows the token-expiration interceptor when present.
            if (CrossCanalApi::class != OidcApiNoAuth::class) {
                addInterceptor(authInterceptor)
            }
            // The builder and CrossCanalApi are passed to configureClient, whose result is matched
            // against class literals. The four card APIs get the Virtualis interceptor, ContactApi
            // the contact one, the seven transfer controllers the transfer one, and CmsApi the CMS
            // one; anything else adds nothing.
            when (RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, this, CrossCanalApi::class.java)) {
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
                else -> Unit // Default nothing to do
            }
            // Neither ordinary nor HTTP-to-HTTPS redirects are followed, so callers see the 3xx
            // response itself.
            followRedirects(false)
            followSslRedirects(false)
        }

        // One client is built and used both for the Koin registration and for Retrofit.
        val okClient = okBuilder.build()
        // Registers the client just built as a Koin single under a CrossCanalApi qualifier, so Koin
        // definitions can resolve it without replacing the unqualified client.
        loadKoinModules(module(moduleDeclaration = CrossCanalApiModule(okClient)))

        // The base URL is taken from the configuration on each call, and Retrofit builds the
        // implementation from the interface annotations.
        return RetrofitUtil.provideRetrofitClient(
            okClient,
            moshi,
            config.getConfiguration().baseUrl
        ).create(CrossCanalApi::class.java)
    }
}
