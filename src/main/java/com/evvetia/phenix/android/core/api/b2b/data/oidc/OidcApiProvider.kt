/*
 * Builds the OidcApi Retrofit service when Koin first resolves it. It takes shared dependencies
 * from the Koin scope and assembles an OkHttp client. Interceptors are chosen from the mock flag
 * and from the API type, and redirect following is turned off. The finished client is registered
 * in Koin under the API's qualifier so other code can get that same instance. It is then wrapped
 * in Retrofit with Moshi and the configured base URL. The holder parameters are never read.
 */
package com.evvetia.phenix.android.core.api.b2b.data.oidc

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.b2b.data.oidc.api.OidcApi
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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Serves as the Koin definition function, called with the resolving scope and the injection
 * parameters.
 */
object OidcApiProvider : (Scope, ParametersHolder) -> OidcApi {
    override fun invoke(scope: Scope, holder: ParametersHolder): OidcApi {

        val retrofitUtil = RetrofitUtil

        // Each of these types must already be defined in Koin, because get throws when a
        // definition is missing and the API then cannot be created.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // When this resource is true, the token expiration interceptor is left out.
        val mock = resourceProvider.fetchBoolean(R.bool.mock)

        val okHttpClientBuilder =
            retrofitUtil.provideClient(context, technicalLogger)

        // Each class check compares fixed types, so its outcome is the same on every call. OkHttp
        // runs application interceptors in the order they are added, so token expiration handling
        // comes before authentication.
        if (!mock && OidcApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        if (OidcApi::class != OidcApiNoAuth::class) {
            okHttpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // The value returned by configureClient picks the extra interceptor. Since this when has
        // no else branch, a value that matches none of the listed classes adds nothing more.
        when (RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            okHttpClientBuilder,
            OidcApi::class.java
        )) {
            // All four card-related APIs get the same Virtualis interceptor.
            CardsFlagsApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            CartesRellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            CartesVirtuellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            VisuelApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            ContactApi::class -> {
                RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            }
            // All seven transfer controller APIs share one interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> {
                RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            }
            CmsApi::class -> {
                RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }
        }

        // With following turned off for both plain redirects and HTTP-to-HTTPS redirects, 3xx
        // responses are returned to the caller rather than followed.
        okHttpClientBuilder
            .followRedirects(false)
            .followSslRedirects(false)

        // Built only after every interceptor and setting is in place, so any later change to the
        // builder does not reach this client.
        val client: OkHttpClient = okHttpClientBuilder.build()

        // Expose the built client under the API's qualifier
        val koinModule = module {
            single(
                qualifier = RetrofitUtil.getQualifier(OidcApi::class.java)
            ) { client }
        }

        // Needs a started Koin context. Each call of invoke loads another definition for the same
        // qualifier.
        loadKoinModules(koinModule)

        // The base URL is read once here, when the service is created.
        val adobe = configurationProvider.getConfiguration().baseUrl
        val retrofit = retrofitUtil.provideRetrofitClient(
            client,
            moshi,
            adobe
        )
        // Retrofit generates the OidcApi implementation, which sends its requests through the
        // client built above.
        return retrofit.create(OidcApi::class.java)
    }
}
