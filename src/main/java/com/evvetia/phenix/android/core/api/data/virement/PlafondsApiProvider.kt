/*
 * Builds a Retrofit implementation of PlafondsApi, taking every collaborator from a Koin scope.
 * One client builder from RetrofitUtil gets its interceptors in a fixed order: token expiration
 * when mock mode is off, then authentication, then at most one extra interceptor chosen by the
 * class that configureClient returns. Redirects are then switched off and the client is built. The
 * client is registered in Koin through PlafondsApiModule and finally wrapped in Retrofit with the
 * configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.virement

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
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
import com.evvetia.phenix.android.core.api.data.virement.api.PlafondsApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CardsFlagsApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesRellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesVirtuellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.VisuelApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import com.squareup.moshi.Moshi
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * PlafondsApi class instance provider.
 */
internal object PlafondsApiProvider {

    /**
     * Has the Koin definition signature, so the object can be called as a factory. Each call
     * builds a fresh client, loads a new Koin module and returns a new service proxy; nothing is
     * cached here.
     */
    operator fun invoke(scope: Scope, params: ParametersHolder): PlafondsApi {
        // Used three times: to create the builder, by the token-expiration step and by
        // configureClient.
        val context: Context = scope.get()

        // Dependencies for client module
        val moshi: Moshi = scope.get()
        // Each scope.get lookup fails at once if the scope has no definition for that type, so all
        // of these must be registered before this provider runs.
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val logger: TechnicalLogger = scope.get()

        // Read from a boolean resource. It only decides whether the token-expiration interceptor
        // below is installed.
        val mockMode = resourceProvider.fetchBoolean(R.bool.mock)
        val clientBuilder = RetrofitUtil.provideClient(context, logger)
        // PlafondsApi is a different class from CmsApi, so the second test is always true and the
        // condition comes down to the mock flag: mock false installs the interceptor, mock true
        // skips it.
        if (!mockMode && PlafondsApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)
        }

        // Add authentication (except for "no auth")
        if (PlafondsApi::class != OidcApiNoAuth::class) {
            // PlafondsApi is not OidcApiNoAuth, so authentication is added on every call, after
            // anything the token-expiration step installed.
            clientBuilder.addInterceptor(authenticationInterceptor)
        }

        // Extra client configuration depending on the resolved API class
        when (RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, clientBuilder, PlafondsApi::class.java)) {
            // Only the class returned by configureClient is matched. Any class not listed leaves the builder
            // unchanged.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            // This branch and the two below do the same as the CardsFlagsApi branch, so any of the
            // four card classes gets the same Virtualis interceptor.
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            // Unlike the Virtualis branches, the contact interceptor also needs resourceProvider.
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, clientBuilder)
            // All seven transfer controller classes share this one branch and its single
            // interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, clientBuilder)
            else -> {
                // Keep as it is
            }
        }

        // Must run before build(), because the client takes the builder's settings at that moment.
        // With both flags off, a 3xx response reaches the caller instead of being followed.
        clientBuilder.followRedirects(false).followSslRedirects(false)
        // Create client
        val client = clientBuilder.build()

        // Register retrofit component dependencies for PlafondsApi API: the client under the API's
        // qualifier, where the sensitive-operation client looks it up.
        loadKoinModules(module(moduleDeclaration = PlafondsApiModule(client)))

        // Create PlafondsApi Instance
        return RetrofitUtil.provideRetrofitClient(
            client = client,
            moshi = moshi,
            url = configurationProvider.getConfiguration().baseUrl
        )
            .create(PlafondsApi::class.java)
    }
}
