/*
 * Produces a Retrofit-backed RecuperationEtMiseAJourDesInfosKycApi whenever Koin invokes this
 * object with a scope. The single invoke method resolves its collaborators and obtains a base
 * OkHttp builder from RetrofitUtil. It adds token, authentication and class-specific interceptors
 * in sequence, disables redirects, and builds the client. The client is then published to Koin and
 * wrapped by Retrofit around the configured base URL. No state is kept in the object, so every
 * call yields a fresh client and API instance.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RecuperationEtMiseAJourDesInfosKycApi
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
 * Implementing the two-argument function type lets Koin use the object itself as the definition
 * lambda for this API.
 */
internal object RecuperationEtMiseAJourDesInfosKycApiProvider :
    (Scope, ParametersHolder) -> RecuperationEtMiseAJourDesInfosKycApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecuperationEtMiseAJourDesInfosKycApi {
        val retrofitUtil = RetrofitUtil

        // All collaborators come from the scope handed in by Koin; resolution fails with an
        // exception if any of them is not defined.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val scopeModule = scope.get<FunctionalCatalogModule>()
        val authInterceptor = scope.get<AuthenticationInterceptor>()

        val rp = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // The mock flag is read from resources and governs only the token expiration interceptor
        // step.
        val mock = rp.fetchBoolean(R.bool.mock)

        val clientBuilder: OkHttpClient.Builder = retrofitUtil.provideClient(context, technicalLogger)

        // The comparison with CmsApi is between two different interfaces and is therefore true, so
        // the interceptor is added exactly when mock is false.
        if (!mock && RecuperationEtMiseAJourDesInfosKycApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)
        }

        // Since this interface differs from OidcApiNoAuth, the authentication interceptor is added
        // on every call, and it runs after the token expiration one because OkHttp keeps insertion
        // order.
        if (RecuperationEtMiseAJourDesInfosKycApi::class != OidcApiNoAuth::class) {
            clientBuilder.addInterceptor(authInterceptor)
        }

        val rqParam = RecuperationEtMiseAJourDesInfosKycApi::class.java
        // The value returned by configureClient for this API class selects an extra interceptor. A
        // value equal to none of the listed classes leaves the builder as configureClient left it,
        // because there is no else branch.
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

        // Redirect following is off for both plain and cross-scheme redirects, so callers see 3xx
        // responses directly.
        clientBuilder.followRedirects(false)
        clientBuilder.followSslRedirects(false)

        // The client is built last, so it captures every interceptor and setting added above;
        // later builder edits would not affect it.
        val client: OkHttpClient = clientBuilder.build()

        // The built client is exposed to other components through a new Koin module holding a
        // single definition, and each invocation loads another such module.
        loadKoinModules(module { single { client } })

        // The base URL is fetched from the current configuration on each call and combined with
        // this client and the scoped Moshi; create yields the interface implementation.
        return retrofitUtil.provideRetrofitClient(client, moshi, configurationProvider.getConfiguration().baseUrl)
            .create(RecuperationEtMiseAJourDesInfosKycApi::class.java)
    }
}
