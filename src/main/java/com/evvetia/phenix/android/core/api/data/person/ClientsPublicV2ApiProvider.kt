/*
 * Creates the ClientsAPIPublicV2Api Retrofit service on demand from a Koin scope. The flow is the
 * same as for the other providers: fetch dependencies, add interceptors to a fresh OkHttp builder,
 * and let configureClient's result choose one extra interceptor. Redirect following is then
 * disabled and the client is built. The built client is published to Koin under a per-API
 * qualifier and also backs the Retrofit instance that creates the service. Registration happens
 * before the Retrofit instance is made, so the client is already in Koin when the service is
 * returned.
 */
package com.evvetia.phenix.android.core.api.data.person

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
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
 * The object acts as a Koin definition block: Koin passes the scope and definition parameters, and
 * the returned proxy becomes the bound instance.
 */
internal object ClientsPublicV2ApiProvider : (Scope, ParametersHolder) -> ClientsAPIPublicV2Api {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): ClientsAPIPublicV2Api {
        // Each lookup fails with a Koin exception if the type is not defined in or visible from
        // this scope, which stops the whole construction.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // The flag is read from the boolean resource R.bool.mock on every invocation, and it only
        // controls the token-expiration interceptor.
        val isMock = resourceProvider.fetchBoolean(com.evvetia.phenix.android.core.api.R.bool.mock)
        val okHttpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger).apply {
            // ClientsAPIPublicV2Api is never CmsApi, so this test is always true and addTokenExpirationInterceptor is
            // skipped only when isMock is set.
            if (!isMock &&
                ClientsAPIPublicV2Api::class != CmsApi::class
            ) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            // This check also compares two different classes, so the authentication interceptor is
            // always attached. It follows the token-expiration one when both are present, which is
            // the order OkHttp runs them in.
            if (ClientsAPIPublicV2Api::class != OidcApiNoAuth::class) {
                addInterceptor(authenticationInterceptor)
            }
        }.also {
            // The builder and service class go to configureClient. Only a returned API class listed below
            // changes the builder further.
            val moduleName = RetrofitUtil.configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                it,
                ClientsAPIPublicV2Api::class.java
            )
            // Extra client configuration depending on the resolved API
            when (moduleName) {
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(it)
                // ContactApi and CmsApi are the only branches that also receive resourceProvider,
                // while the Virtualis and transfer branches take just the builder.
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, it)
                // The transfer controller classes all get the same addTransfersfedesv2Interceptor configuration.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(it)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, it)
                else -> {}
            }
        }

        // These setters mutate the builder, so they must run before build() to take effect.
        // Afterwards a redirect status is returned to the caller rather than followed.
        okHttpClientBuilder.followRedirects(false).followSslRedirects(false)

        okHttpClientBuilder.build().let {
            val client = it
            // The built client is registered as a single under the qualifier that RetrofitUtil
            // derives from ClientsAPIPublicV2Api. A new module is loaded each time this provider
            // runs.
            loadKoinModules(module { single(RetrofitUtil.getQualifier(ClientsAPIPublicV2Api::class.java)) { client } })

            // Moshi serves as the body converter, and the base URL is taken from the configuration
            // current at this call. create then returns a proxy implementing
            // ClientsAPIPublicV2Api.
            return RetrofitUtil.provideRetrofitClient(
                it,
                moshi,
                configurationProvider.configuration.baseUrl
            ).create(ClientsAPIPublicV2Api::class.java)
        }
    }
}
