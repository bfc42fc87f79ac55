/*
 * Builds the Retrofit service for ClientsAPIInternalV1Api as a dependency-injection factory.
 * invoke pulls its collaborators from the Koin scope and starts an OkHttp client builder. It adds
 * interceptors to that builder, builds the client, and registers the client in Koin through
 * AuthenticateRetrofitClientsInternalV1Module. It then creates the Retrofit proxy against the
 * configured base URL. The object has the shape (Scope, ParametersHolder) -> service, so it can be
 * used wherever a Koin definition lambda is expected, and nothing is kept between calls, so each
 * invocation yields a fresh client.
 */
package com.evvetia.phenix.android.core.api.data.person

import android.content.Context
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIInternalV1Api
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
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * ClientsAPI V1 definition
 */
object ClientsApiV1Definition : (Scope, ParametersHolder) -> ClientsAPIInternalV1Api {

    /**
     * The order of steps matters: interceptors go onto one mutable builder, which is turned into a
     * client only at build().
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClientsAPIInternalV1Api {
        // Each scope.get() needs a matching Koin definition; if one is missing, Koin throws before
        // any client is built.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val config: ConfigurationProvider = scope.get()
        val functionalCatalog: FunctionalCatalogModules.FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val logger: TechnicalLogger = scope.get()

        // The mock flag is read from an Android boolean resource; when it is true, the token
        // expiration interceptor below is skipped.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)
        // The builder comes from RetrofitUtil with the context and logger, and every later step
        // adds to this same instance.
        val clientBuilder = RetrofitUtil.provideClient(context, logger)
        // OkHttp runs application interceptors in the order they were added, so the token
        // expiration interceptor comes before the authentication interceptor added next.
        if (!isMock && ClientsAPIInternalV1Api::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)
        }
        if (ClientsAPIInternalV1Api::class != OidcApiNoAuth::class) {
            clientBuilder.addInterceptor(authenticationInterceptor)
        }
        // Extra client setup depending on the resolved API class
        when (RetrofitUtil.configureClient(context, functionalCatalog, resourceProvider, clientBuilder, ClientsAPIInternalV1Api::class.java)) {
            // configureClient gets the builder and the service class, and its result is matched
            // against these API classes. Only a matching branch adds an extra interceptor, and a
            // result that matches none of them leaves the builder unchanged.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            // The contact branch, like the CMS branch, also passes the resource provider, while
            // the virtualis and transfer branches pass only the builder.
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, clientBuilder)
            // These comma-separated classes share one branch, so all seven transfer controllers
            // get the same interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, clientBuilder)
        }
        // With both flags off, OkHttp hands a 3xx response back to the caller instead of following
        // it, for same-scheme and cross-scheme redirects alike.
        clientBuilder.followRedirects(false)
            .followSslRedirects(false)
        // build() comes only after every interceptor is in place; changes made to clientBuilder
        // afterwards would not reach this client.
        val client: OkHttpClient = clientBuilder.build()
        // Makes the built client available to Koin
        loadKoinModules(module(moduleDeclaration = AuthenticateRetrofitClientsInternalV1Module(client)))

        // The Retrofit instance reuses this client and the shared Moshi, so every call on the
        // returned proxy passes through the interceptors set up above.
        return RetrofitUtil.provideRetrofitClient(client, moshi, config.getConfiguration().baseUrl)
            .create(ClientsAPIInternalV1Api::class.java)
    }
}
