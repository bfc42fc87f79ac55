/*
 * Produces the Retrofit service for ClientsAPIInternalV2InternalWithBasicJwtFilteringApi on demand
 * from a Koin scope. invoke resolves the context, Moshi, configuration, functional catalog,
 * authentication interceptor, resource provider and logger, then builds an OkHttp client in
 * stages. The stages are: token expiration and authentication interceptors, an extra interceptor
 * picked from the value configureClient returns, and redirects turned off. The finished client is
 * loaded into Koin as a plain single definition, and the Retrofit proxy is created on it against
 * the configured base URL. Each call builds and registers a new client.
 */
package com.evvetia.phenix.android.core.api.data.person

import android.content.Context
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIInternalV2InternalWithBasicJwtFilteringApi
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
 * ClientsAPI V2 definition
 */
object ClientsApiV2Definition : (Scope, ParametersHolder) -> ClientsAPIInternalV2InternalWithBasicJwtFilteringApi {

    /**
     * The steps run in a fixed order because they all change one builder, which only build() turns
     * into a usable client.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClientsAPIInternalV2InternalWithBasicJwtFilteringApi {
        // Every dependency comes from the given scope; parametersHolder is not read.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val config: ConfigurationProvider = scope.get()
        val functionalCatalog: FunctionalCatalogModules.FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val logger: TechnicalLogger = scope.get()

        // When the boolean mock resource is true, the token expiration interceptor is not added.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)
        // Every interceptor below is appended to this builder from RetrofitUtil, after anything
        // the builder already holds.
        val clientBuilder = RetrofitUtil.provideClient(context, logger)
        // Added first, the token expiration interceptor runs before the authentication
        // interceptor, since OkHttp calls application interceptors in the order they were added.
        if (!isMock && ClientsAPIInternalV2InternalWithBasicJwtFilteringApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)
        }
        // The authentication interceptor is added to this client whatever the mock flag says.
        if (ClientsAPIInternalV2InternalWithBasicJwtFilteringApi::class != OidcApiNoAuth::class) {
            clientBuilder.addInterceptor(authenticationInterceptor)
        }
        // Extra client setup depending on the resolved API class
        when (RetrofitUtil.configureClient(context, functionalCatalog, resourceProvider, clientBuilder, ClientsAPIInternalV2InternalWithBasicJwtFilteringApi::class.java)) {
            // The value from configureClient picks at most one branch here; with no matching
            // branch, the builder is left as it is.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            // Contact and CMS setup need the resource provider, while the virtualis and transfer
            // interceptors are added from the builder alone.
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, clientBuilder)
            // One branch covers the seven transfer controllers, so each of them gets the same
            // transfers interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
            // CMS is the last branch; the when has no else, so any other result adds nothing.
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, clientBuilder)
        }
        // Turning off both redirect options means that any 3xx response, including an HTTPS/HTTP
        // switch, comes back to the caller unfollowed.
        clientBuilder.followRedirects(false)
            .followSslRedirects(false)

        // The client is built only after all the builder changes, since later edits to
        // clientBuilder would not change it.
        val client: OkHttpClient = clientBuilder.build()
        // Makes the built client available to Koin
        loadKoinModules(module { single { client } })

        // The proxy uses the same client that was just put into Koin, so its calls and any other
        // user of that client share one set of interceptors.
        return RetrofitUtil.provideRetrofitClient(client, moshi, config.getConfiguration().baseUrl)
            .create(ClientsAPIInternalV2InternalWithBasicJwtFilteringApi::class.java)
    }
}
