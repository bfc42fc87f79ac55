/*
 * Supplies a FiscalitsAPIPublicV1Api implementation to Koin by building a dedicated OkHttpClient
 * and Retrofit instance. Scope dependencies feed an OkHttp builder that first receives
 * token-expiration and authentication interceptors. configureClient then runs, and its returned
 * class selects at most one extra interceptor call. With redirects disabled, the client is built,
 * bound in Koin under this API's qualifier, and handed to Retrofit together with Moshi and the
 * configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.person

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.person.api.FiscalitsAPIPublicV1Api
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
 * Because the object is a function of (Scope, ParametersHolder), Koin can call it like a
 * definition lambda each time it needs a FiscalitsAPIPublicV1Api.
 */
internal object FiscalitsPublicV1ApiProvider : (Scope, ParametersHolder) -> FiscalitsAPIPublicV1Api {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): FiscalitsAPIPublicV1Api {
        // Koin's scope.get throws if a type has no reachable definition, so every one of these
        // seven must be declared for this provider to succeed.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // The mock flag comes from R.bool.mock, read afresh on each call.
        val isMock = resourceProvider.fetchBoolean(com.evvetia.phenix.android.core.api.R.bool.mock)
        val okHttpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger).apply {
            // FiscalitsAPIPublicV1Api and CmsApi are distinct classes, so only the mock flag can
            // stop addTokenExpirationInterceptor from running.
            if (!isMock &&
                FiscalitsAPIPublicV1Api::class !=
                CmsApi::class
            ) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            // OidcApiNoAuth is likewise not this API class, so authenticationInterceptor is added
            // on every call, placed after the token-expiration interceptor when that one was
            // added.
            if (FiscalitsAPIPublicV1Api::class != OidcApiNoAuth::class) {
                addInterceptor(authenticationInterceptor)
            }
        }.also {
            // Any value from configureClient that matches none of the classes below falls through to the empty
            // branch.
            val moduleName = RetrofitUtil.configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                it,
                FiscalitsAPIPublicV1Api::class.java
            )
            // Extra client configuration depending on the resolved API
            when (moduleName) {
                // The four Virtualis classes each get a separate branch, but all of them make the
                // same addVirtualisInterceptor call on the builder.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, it)
                // The seven transfer controller classes share one addTransfersfedesv2Interceptor call.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(it)
                // CMS, like Contact, also passes resourceProvider to its interceptor helper.
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, it)
                else -> {}
            }
        }

        // The OkHttp builder is changed in place by these calls. With both flags false, a 3xx
        // response is handed back as is rather than followed.
        okHttpClientBuilder.followRedirects(false).followSslRedirects(false)

        // Once build() runs, later changes to the builder no longer affect this client, so all
        // configuration must come before this line.
        okHttpClientBuilder.build().let {
            val client = it
            // The client becomes a Koin single under the qualifier derived from
            // FiscalitsAPIPublicV1Api. Another module is loaded each time this provider is
            // invoked.
            loadKoinModules(module { single(RetrofitUtil.getQualifier(FiscalitsAPIPublicV1Api::class.java)) { client } })

            // The Retrofit instance uses the configuration's base URL as it stands at this call,
            // and create yields the service proxy.
            return RetrofitUtil.provideRetrofitClient(
                it,
                moshi,
                configurationProvider.configuration.baseUrl
            ).create(FiscalitsAPIPublicV1Api::class.java)
        }
    }
}
