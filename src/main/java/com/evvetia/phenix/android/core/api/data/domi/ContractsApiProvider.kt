/*
 * Builds, on each call, a fresh OkHttp client and Retrofit proxy for ContractsApi, as a factory
 * Koin can invoke. Dependencies come from the Koin scope first. One builder is then extended in
 * order: token-expiry and authentication interceptors, settings from RetrofitUtil.configureClient
 * plus an interceptor picked from the class it returns, and disabled redirects. The built client
 * is registered back into Koin, and the service is then created against the configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.domi

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.domi.api.ContractsApi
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
 * Implementing the two-argument function type lets this object itself serve as a Koin definition
 * lambda.
 */
internal object ContractsApiProvider : (Scope, ParametersHolder) -> ContractsApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContractsApi {
        val retrofitUtil = RetrofitUtil

        // Each get resolves from the Koin scope and throws if no definition exists, so all seven
        // types must be declared before ContractsApi is first requested.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // When the mock resource flag is true, the addTokenExpirationInterceptor step below is skipped.
        val mock = resourceProvider.fetchBoolean(R.bool.mock)
        val builder = retrofitUtil.provideClient(context, technicalLogger)

        // ContractsApi is not CmsApi, so here only the mock flag decides whether the
        // token-expiration interceptor is added.
        if (mock.not() && ContractsApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, builder)
        }
        // ContractsApi differs from OidcApiNoAuth, so the authentication interceptor is always
        // added here, after any token-expiration one.
        if (ContractsApi::class != OidcApiNoAuth::class) {
            builder.addInterceptor(authenticationInterceptor)
        }

        // Client settings specific to the resolved API
        when (RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, builder, ContractsApi::class.java)) {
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
            // Seven transfer controller classes share this one branch and get the same
            // interceptor.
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
            else -> Unit
        }

        // With both redirect kinds off, OkHttp hands 3xx responses, HTTP-to-HTTPS ones included,
        // straight back to the caller instead of following them.
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        val newClient = builder.build()

        // Registers this exact client as a Koin single under the ContractsApi qualifier, so other
        // code can resolve it; this happens on every invoke, after build.
        loadKoinModules(
            module { single(RetrofitUtil.getQualifier(ContractsApi::class.java)) { newClient } }
        )

        // The base URL is read from the configuration at call time; ContractsApi's slash-prefixed
        // path replaces any path the base URL carries.
        return retrofitUtil
            .provideRetrofitClient(newClient, moshi, configurationProvider.configuration.baseUrl)
            .create(ContractsApi::class.java)
    }
}
