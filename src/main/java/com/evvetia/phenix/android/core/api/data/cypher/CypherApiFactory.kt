/*
 * Builds the Retrofit client for CypherApi when Koin asks for it. invoke pulls its collaborators
 * from the Koin scope and assembles an OkHttp client with token-expiry, authentication and per-API
 * interceptors. It then registers that client in Koin under a CypherApi qualifier and returns a
 * Retrofit proxy bound to the configured base URL. KoinModuleApiCypher passes the shared instance
 * to single as its definition.
 */
package com.evvetia.phenix.android.core.api.data.cypher

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.cypher.api.CypherApi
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
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Stateless function object with Koin's definition signature (Scope, ParametersHolder) -> T, so it
 * can be passed directly where Koin expects a definition lambda.
 */
internal class CypherApiFactory : Function2<Scope, ParametersHolder, CypherApi> {

    /**
     * holder is never read; every dependency comes from scope.get(), so each type below must
     * already be declared in Koin, or resolution throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): CypherApi {
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModules.FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()

        // Read from a boolean resource; when true, the token-expiration interceptor is left out.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        // OkHttp runs application interceptors in insertion order, so token expiration runs first,
        // then authentication, then any interceptor added later on builder.
        val httpClient = RetrofitUtil.provideClient(context, technicalLogger).apply {
            // Compares class literals: the expiration interceptor is added only when mock is off
            // and the target API is not CmsApi.
            if (!isMock && CypherApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            // The authentication interceptor is attached unless the target API is the
            // unauthenticated OIDC one.
            if (CypherApi::class != OidcApiNoAuth::class) {
                addInterceptor(authenticationInterceptor)
            }
        }.let { builder ->
            when (RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, builder, CypherApi::class.java)) {
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                // The contact and CMS interceptors also take resourceProvider, while the Virtualis
                // and transfer ones only take the builder.
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
            }
            // Redirects are disabled, so 3xx responses reach the caller instead of being followed
            // automatically.
            builder.apply {
                followRedirects(false)
                followSslRedirects(false)
            }
            builder.build()
        }

        // Publishes the built client as a Koin single under the CypherApi qualifier so other code
        // can fetch this same OkHttpClient; because this happens inside the definition, that
        // qualifier exists only after CypherApi has been resolved.
        loadKoinModules(
            module {
                single(RetrofitUtil.getQualifier(CypherApi::class.java)) { httpClient }
            }
        )

        // Retrofit keeps the base URL it is built with, so configuration changes after this point
        // do not reach this instance.
        return RetrofitUtil.provideRetrofitClient(
            httpClient,
            moshi,
            configurationProvider.getConfiguration().baseUrl
        ).create(CypherApi::class.java)
    }

    /**
     * Shared factory passed to Koin by KoinModuleApiCypher.
     */
    companion object {
        val instance = CypherApiFactory()
    }
}
