/*
 * Builds the Retrofit implementation of ConsentsApi on request from Koin, giving it a dedicated
 * OkHttp client. Dependencies come from the scope. The token-expiration and authentication
 * interceptors come first, followed by a mock interceptor selected from the configureClient
 * result. Redirects are disabled, then the built client is registered in Koin under a qualifier
 * derived from the API class and given to Retrofit with the configured base URL. The companion
 * instance fits any place where Koin takes a definition of this function type.
 */
package com.evvetia.phenix.android.core.api.data.cashback

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cashback.api.ConsentsApi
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
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Implementing the function type lets this class be passed directly as a Koin definition that
 * returns ConsentsApi.
 */
class ConsentsClientFactory :
    (Scope, ParametersHolder) -> ConsentsApi {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsentsApi {

        // Every lookup uses the scope supplied by Koin; a missing definition makes get fail before
        // any client exists.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()

        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // When this mock resource is true, the token-expiration interceptor is skipped below.
        val mockedData = resourceProvider.fetchBoolean(R.bool.mock)
        val okHttpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger)

        // The token-expiration interceptor is added only when mock data is off and ConsentsApi is
        // not CmsApi.
        if (!mockedData && ConsentsApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        // The authentication interceptor is appended after the interceptors already on the
        // builder, and OkHttp applies them in that order.
        if (ConsentsApi::class != OidcApiNoAuth::class) {
            okHttpClientBuilder.addInterceptor(
                authenticationInterceptor
            )
        }

        // The builder and the ConsentsApi Java class go to configureClient, whose returned value
        // drives the mock branch below.
        val isApiMocked = RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            okHttpClientBuilder,
            ConsentsApi::class.java
        )

        // The matching class picks one interceptor: a shared one for the four virtualis APIs, a
        // shared one for the seven transfersfedesv2 controllers, and separate ones for ContactApi
        // and CmsApi; any other result adds none.
        if (isApiMocked == CardsFlagsApi::class) {
            RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
        } else if (isApiMocked == CartesRellesApi::class) {
            RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
        } else if (isApiMocked == CartesVirtuellesApi::class) {
            RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
        } else if (isApiMocked == VisuelApi::class) {
            RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
        } else if (isApiMocked == ContactApi::class) {
            RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
        } else if (isApiMocked == AccountControllerApi::class ||
            isApiMocked == BeneficiaryControllerApi::class ||
            isApiMocked == ParametersControllerApi::class ||
            isApiMocked == PdfControllerApi::class ||
            isApiMocked == QualityCheckControllerApi::class ||
            isApiMocked == ReachabilityControllerApi::class ||
            isApiMocked == TransferControllerApi::class
        ) {
            RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
        } else if (isApiMocked == CmsApi::class) {
            RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
        }

        // Both flags off means a 3xx response, even one switching scheme, is returned to the
        // caller rather than followed.
        okHttpClientBuilder.followRedirects(false)
        okHttpClientBuilder.followSslRedirects(false)
        // Building once makes the Koin registration and Retrofit use one and the same client.
        val okHttpClient = okHttpClientBuilder.build()

        // Each invoke loads another module; the qualifier keyed by ConsentsApi lets other code
        // look up this specific OkHttpClient.
        loadKoinModules(
            module {
                single(RetrofitUtil.getQualifier(ConsentsApi::class.java)) { okHttpClient }
            }
        )

        // The base URL is read from the configuration at call time and combined with the built
        // client and Moshi; create yields the interface implementation.
        return RetrofitUtil.provideRetrofitClient(
            okHttpClient,
            moshi,
            configurationProvider.configuration.baseUrl
        ).create(ConsentsApi::class.java)
    }

    /**
     * The single shared object carries no state, and every invoke still produces a new client.
     */
    companion object {
        val instance = ConsentsClientFactory()
    }
}
