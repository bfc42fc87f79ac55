/*
 * Supplies Koin with a Retrofit proxy for VaultControllerV2Api, assembling its own OkHttp client.
 * invoke reads its dependencies from the scope, then chains interceptors in sequence: token
 * expiration (absent when mocking), authentication, configureClient's setup, and a
 * service-specific interceptor chosen from the class configureClient returns. After that it
 * disables redirects and builds the client. It then registers the client in Koin under a per-API
 * qualifier, and creates the service on the configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.document

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.document.api.VaultControllerV2Api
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

import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The object has the same shape as a Koin definition function, so it can be handed to a definition
 * directly. A new client and proxy are produced each time it runs.
 */
object VaultControllerV2ApiProvider : (Scope, ParametersHolder) -> VaultControllerV2Api {
    override fun invoke(scope: Scope, holder: ParametersHolder): VaultControllerV2Api {
        // Each dependency fetched here must already be declared in Koin, or resolution throws
        // before any client is built.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModules =
            scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()
        // The mock switch is read from an Android boolean resource, not from the remote
        // configuration.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)
        val builder = RetrofitUtil.provideClient(context, technicalLogger)
        // Comparing VaultControllerV2Api with CmsApi is always unequal, so only isMock matters.
        // For example, false adds token-expiration handling ahead of every other interceptor.
        if (isMock.not() && VaultControllerV2Api::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, builder)
        }
        // Since this interface is not OidcApiNoAuth, authentication is always installed, second in
        // the chain.
        if (VaultControllerV2Api::class != OidcApiNoAuth::class) {
            builder.addInterceptor(authenticationInterceptor)
        }
        // Resolve the API class to use, then apply its specific client configuration
        when (RetrofitUtil.configureClient(
            context,
            functionalCatalogModules,
            resourceProvider,
            builder,
            VaultControllerV2Api::class.java
        )
        ) {
            // The when has no else branch, so an unmatched result from configureClient simply adds
            // nothing.
            CardsFlagsApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(builder)
            }
            CartesRellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(builder)
            }
            CartesVirtuellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(builder)
            }
            VisuelApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(builder)
            }
            ContactApi::class -> {
                RetrofitUtil.addContactInterceptor(resourceProvider, builder)
            }
            // These seven transfer controller classes all take the same branch and receive the
            // same interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> {
                RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            }
            CmsApi::class -> {
                RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
            }
        }
        // Both redirect kinds are disabled, so any 3xx response, including a switch from HTTP to
        // HTTPS, is returned unfollowed to the Retrofit call.
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        val client = builder.build()
        // Publishes the built client as a Koin single under a qualifier derived from the API
        // class, for other code that needs the same instance. The module is reloaded on every
        // call.
        loadKoinModules(module { single(RetrofitUtil.getQualifier(VaultControllerV2Api::class.java)) { client } })
        // Retrofit combines the client, Moshi for JSON and the base URL taken from the
        // configuration at this point. A proxy created earlier keeps whatever URL it was built
        // with.
        return RetrofitUtil.provideRetrofitClient(
            client,
            moshi,
            configurationProvider.configuration.baseUrl
        )
            .create(VaultControllerV2Api::class.java)
    }
}
