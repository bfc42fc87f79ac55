/*
 * Builds a Retrofit implementation of RecuperationDesDocumentsKycApi for Koin, which calls this
 * object as a factory with the current scope. The invoke path pulls its collaborators from the
 * scope and starts an OkHttp builder from RetrofitUtil. It then layers interceptors onto the
 * builder in a fixed order, turns off redirect following, builds the client, registers it in Koin
 * and hands it to Retrofit with the configured base URL. Nothing is cached between calls, so each
 * invocation produces a new client and a new API instance.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RecuperationDesDocumentsKycApi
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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import com.squareup.moshi.Moshi

import okhttp3.OkHttpClient

import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Because the object implements the function type, it can be passed directly where Koin expects a
 * definition taking a scope and parameters.
 */
internal object RecuperationDesDocumentsKycApiProvider :
    (Scope, ParametersHolder) -> RecuperationDesDocumentsKycApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecuperationDesDocumentsKycApi {
        val retrofitUtil = RetrofitUtil

        // Every dependency is resolved from the given scope, so each must already be declared in
        // Koin; scope.get throws if a definition is missing.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val scopeModule = scope.get<FunctionalCatalogModule>()
        val authInterceptor = scope.get<AuthenticationInterceptor>()

        val rp = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // This mock boolean resource alone decides whether the token expiration interceptor is
        // installed below.
        val mock = rp.fetchBoolean(R.bool.mock)

        val clientBuilder: OkHttpClient.Builder = retrofitUtil.provideClient(context, technicalLogger)

        // This interface is not CmsApi, so the class comparison holds and only the mock flag
        // matters: in mock builds no token expiration interceptor is added.
        if (!mock && RecuperationDesDocumentsKycApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)
        }

        // The interface is not OidcApiNoAuth, so the authentication interceptor is always added,
        // after any token expiration interceptor; OkHttp runs application interceptors in the
        // order they were added.
        if (RecuperationDesDocumentsKycApi::class != OidcApiNoAuth::class) {
            clientBuilder.addInterceptor(authInterceptor)
        }

        val rqParam = RecuperationDesDocumentsKycApi::class.java
        // configureClient receives the Java class of this API, and its result is matched against
        // the listed interface classes. A result matching none of them adds no extra interceptor,
        // since the when has no else branch.
        when (RetrofitUtil.configureClient(context, scopeModule, rp, clientBuilder, rqParam)) {
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(rp, clientBuilder)
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(rp, clientBuilder)
        }

        // With both redirect switches off, a 3xx response, including one moving between HTTP and
        // HTTPS, reaches the caller unchanged instead of being followed.
        clientBuilder.followRedirects(false)
        clientBuilder.followSslRedirects(false)

        // Building happens only after every interceptor and setting is in place, because changes
        // made to the builder afterwards would not reach this client.
        val client: OkHttpClient = clientBuilder.build()

        // Registers the freshly built client as a Koin single so that other components can resolve
        // it; a new module is loaded on every call of invoke.
        loadKoinModules(module { single { client } })

        // Retrofit is given this client, the scoped Moshi instance and the base URL read from the
        // configuration at call time, and create returns the generated implementation of the
        // interface.
        return retrofitUtil.provideRetrofitClient(client, moshi, configurationProvider.getConfiguration().baseUrl)
            .create(RecuperationDesDocumentsKycApi::class.java)
    }
}
