/*
 * Creates the PFMFeatureFlippingApi service for dependency injection. invoke gathers its
 * dependencies from the scope, then configures a single client builder in sequence:
 * token-expiration and authentication interceptors, configureClient, a service-specific
 * interceptor picked from configureClient's result, and redirects switched off. After build(), the
 * client is published to Koin through a module and reused with Moshi and the configured base URL
 * to build Retrofit, which creates the returned service.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.pfm.api.PFMFeatureFlippingApi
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

import kotlin.reflect.KClass

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Implementing the (Scope, ParametersHolder) function type makes this object callable as a factory
 * that returns a fresh PFMFeatureFlippingApi.
 */
object PfmFeatureFlippingApiDefinition : (Scope, ParametersHolder) -> PFMFeatureFlippingApi {

    override fun invoke(scope: Scope, holder: ParametersHolder): PFMFeatureFlippingApi {
        // Since ownerClass is always PFMFeatureFlippingApi, the authentication interceptor is
        // always added, and the mock resource alone decides whether the token-expiration
        // interceptor is added.
        val ownerClass: KClass<*> = PFMFeatureFlippingApi::class

        // Resolution from the scope happens on every call, so each invoke uses whatever instances
        // the scope provides at that moment.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModules = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // When this resource is true, addTokenExpirationInterceptor is never applied to the builder.
        val mock = resourceProvider.fetchBoolean(R.bool.mock)
        // All configuration below applies to this builder, and only settings applied before
        // build() end up in the client.
        val builder = RetrofitUtil.provideClient(context, technicalLogger)
        if (!mock && ownerClass != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, builder)
        }
        if (ownerClass != OidcApiNoAuth::class) {
            builder.addInterceptor(authenticationInterceptor)
        }
        // configureClient receives the builder after the interceptors are added. Its result, not ownerClass,
        // selects the branch below.
        val apiClass = RetrofitUtil.configureClient(
            context, functionalCatalogModules, resourceProvider, builder, PFMFeatureFlippingApi::class.java
        )
        // Service-specific client configuration
        when (apiClass) {
            // The branch is chosen by equality with apiClass. When apiClass matches none of the
            // listed classes, no extra interceptor is added and building continues.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
            // The seven transfer controller classes share one branch and get the same interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
        }
        // With redirect following disabled for both same-scheme and HTTP/HTTPS-switching
        // redirects, callers receive 3xx responses directly.
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        val client = builder.build()

        // Expose the built client to Koin
        loadKoinModules(module(moduleDeclaration = PFMFeatureFlippingApiOkHttpModule(client)))

        // baseUrl comes from the configuration current at this call. The Retrofit instance
        // generates the PFMFeatureFlippingApi implementation on top of the client built above.
        return RetrofitUtil.provideRetrofitClient(client, moshi, configurationProvider.getConfiguration().baseUrl)
            .create(PFMFeatureFlippingApi::class.java)
    }
}
