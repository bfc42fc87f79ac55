/*
 * Builds the Retrofit service for ClientsAPIPublicV1Api when Koin resolves it. Dependencies come
 * from the scope, and an OkHttpClient builder gets token-expiration and authentication
 * interceptors. RetrofitUtil.configureClient then decides which extra interceptor the builder
 * gets, and redirects are turned off. The built client is registered in Koin under this API's
 * qualifier and wrapped in Retrofit with Moshi and the configured base URL. Every change to the
 * builder has to come before build(), so these steps must stay in this order.
 */
package com.evvetia.phenix.android.core.api.data.person

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV1Api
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
 * Implementing this function type lets the object be passed straight to a Koin definition, which
 * calls invoke with the resolving scope and its parameters.
 */
internal object ClientsPublicV1ApiProvider : (Scope, ParametersHolder) -> ClientsAPIPublicV1Api {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): ClientsAPIPublicV1Api {
        // In Koin, scope.get throws when no definition of the requested type is reachable, so all
        // seven dependencies must be declared before this service is first resolved.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        val isMock = resourceProvider.fetchBoolean(com.evvetia.phenix.android.core.api.R.bool.mock)
        val okHttpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger).apply {
            // These two classes differ, so the second test is always true and only isMock decides
            // whether addTokenExpirationInterceptor receives the builder.
            if (!isMock &&
                ClientsAPIPublicV1Api::class != CmsApi::class
            ) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            // OidcApiNoAuth is also a different class, so authenticationInterceptor is added on
            // every call. When the token-expiration interceptor is present, it comes first, and
            // OkHttp runs application interceptors in the order they were added.
            if (ClientsAPIPublicV1Api::class != OidcApiNoAuth::class) {
                addInterceptor(authenticationInterceptor)
            }
        }.also {
            // configureClient receives the builder itself, so any changes it makes land on the
            // same client before the branch below runs.
            val moduleName = RetrofitUtil.configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                it,
                ClientsAPIPublicV1Api::class.java
            )
            // Extra client configuration depending on the resolved API
            when (moduleName) {
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                // Only the Contact and CMS branches need resourceProvider as well as the builder.
                ContactApi::class -> RetrofitUtil.addContactInterceptor(
                    resourceProvider,
                    it
                )
                // All seven transfer controller classes share the same addTransfersfedesv2Interceptor call.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(it)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(
                    resourceProvider,
                    it
                )
                else -> {}
            }
        }

        // OkHttp builder setters change the builder in place, so the discarded return value loses
        // nothing. With both flags false, a 3xx response reaches the caller instead of being
        // followed, including one that switches between http and https.
        okHttpClientBuilder.followRedirects(false).followSslRedirects(false)

        okHttpClientBuilder.build().let {
            val client = it
            // The qualifier lets other code fetch this exact OkHttpClient instance, and each
            // invocation loads one more module under that qualifier.
            loadKoinModules(module { single(RetrofitUtil.getQualifier(ClientsAPIPublicV1Api::class.java)) { client } })

            // The base URL is read from the configuration at this moment, and create returns a
            // Retrofit proxy implementing ClientsAPIPublicV1Api.
            return RetrofitUtil.provideRetrofitClient(
                it,
                moshi,
                configurationProvider.configuration.baseUrl
            ).create(ClientsAPIPublicV1Api::class.java)
        }
    }
}
