/*
 * Builds the Retrofit implementation of AccountsApiApi when Koin resolves it. It pulls shared
 * dependencies from the scope and assembles an OkHttp client whose interceptors depend on the mock
 * flag and on the class returned by RetrofitUtil.configureClient, then turns off redirect
 * following. The finished client is registered in a freshly loaded Koin module under a qualifier
 * derived from the interface, and the same client backs the Retrofit instance whose base URL comes
 * from the current configuration. Each call builds a new client and loads a new module.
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
import com.evvetia.phenix.android.core.api.data.virement.api.AccountsApiApi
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

internal object AccountsApiDefinition : Function2<Scope, ParametersHolder, AccountsApiApi> {

    /**
     * Returns the proxy made by Retrofit's create for the interface; the OkHttpClient built here
     * is also published in Koin under RetrofitUtil.getQualifier, so code that needs the raw client
     * gets this same instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountsApiApi {
        // Retrieve dependencies
        val context = scope.get<Context>()
        // Each get resolves from the Koin scope passed in and fails if no definition of that type
        // is registered there.
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalog = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        // Used for the mock flag and forwarded to configureClient and to the Contact and CMS
        // interceptor helpers.
        val resourceProvider = scope.get<ResourceProvider>()
        // Passed only to provideClient.
        val technicalLogger = scope.get<TechnicalLogger>()

        // Mock client
        val isMockModuleEnable = resourceProvider.fetchBoolean(R.bool.mock)
        // The builder comes from RetrofitUtil, and every step below mutates it in place until
        // build() is called.
        val okHttpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger)

        // Skipped when mocked or for the CMS API
        if (!isMockModuleEnable &&
            AccountsApiApi::class != CmsApi::class
        ) {
            // Added before the authentication interceptor, so in OkHttp's application chain it
            // runs ahead of it on each request.
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        if (AccountsApiApi::class != OidcApiNoAuth::class) {
            okHttpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // configureClient receives the builder and the interface class, and its result selects the
        // extra interceptor; a result that matches none of the branches adds nothing, since this
        // when has no else.
        when (RetrofitUtil.configureClient(context, functionalCatalog, resourceProvider, okHttpClientBuilder, AccountsApiApi::class.java)) {
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            // All seven transfer controller interfaces share one interceptor helper.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            CmsApi::class -> {
                RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }
        }

        // Disable HTTP and SSL redirects
        okHttpClientBuilder.followRedirects(false)
        // With following off, a 3xx reply is returned to the caller as it is instead of being
        // followed to its target.
        okHttpClientBuilder.followSslRedirects(false)

        // HTTP client
        val okHttpClient = okHttpClientBuilder.build()

        // Charger un nouveau module koin associé
        loadKoinModules(
            module { single(RetrofitUtil.getQualifier(AccountsApiApi::class.java)) { okHttpClient } }
        )

        // Retourne l'API
        return RetrofitUtil.provideRetrofitClient(
            okHttpClient,
            moshi,
            configurationProvider.getConfiguration().baseUrl
        )
            .create(AccountsApiApi::class.java)
    }
}
