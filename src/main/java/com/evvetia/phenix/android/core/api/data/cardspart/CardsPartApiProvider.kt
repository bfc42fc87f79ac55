/*
 * Builds the Retrofit client for CardsPartApi from a Koin scope. It pulls its dependencies from
 * the scope, then sets up an OkHttp client whose interceptors depend on the mock flag and on which
 * class RetrofitUtil.configureClient returns. It registers that client in Koin under a qualifier,
 * then builds Retrofit from the client, Moshi and the configured base URL. The lambda is the
 * factory behind the CardsPartApi single in KoinModuleApiCardsPart, so it runs when that single is
 * first resolved.
 */
package com.evvetia.phenix.android.core.api.data.cardspart

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cardspart.api.CardsPartApi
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
import org.koin.core.context.loadKoinModules
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Provider used to create instance of [CardsPartApi].
 */
internal val CardsPartApiProvider = { scope: Scope ->

    // -- Dependencies
    val context: Context = scope.get()
    val moshi: Moshi = scope.get()
    val configurationProvider: ConfigurationProvider = scope.get()
    val functionalCatalog: FunctionalCatalogModule = scope.get()
    val authenticationInterceptor: AuthenticationInterceptor = scope.get()
    val resourceProvider: ResourceProvider = scope.get()
    val logger: TechnicalLogger = scope.get()

    // -- Interceptors
    val mockModeEnabled = resourceProvider.fetchBoolean(R.bool.mock)
    val client = RetrofitUtil.provideClient(context, logger)
        .apply {
            // client skeleton with interceptors
            // -- Mock
            if (!mockModeEnabled && CardsPartApi::class != CmsApi::class) {
                // CardsPartApi is a different class from CmsApi, so the second test always passes.
                // The token expiration interceptor is therefore added exactly when the mock
                // boolean resource is false.
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }

            // -- Authentication
            if (CardsPartApi::class != OidcApiNoAuth::class) {
                // CardsPartApi is not OidcApiNoAuth, so the authentication interceptor is always
                // added here. OkHttp runs application interceptors in the order they were added,
                // so the token expiration interceptor (when present) comes before authentication.
                addInterceptor(authenticationInterceptor)
            }

            // -- Modules
            when (RetrofitUtil.configureClient(context, functionalCatalog, resourceProvider, this, CardsPartApi::class.java)) {
                // Each branch compares the class returned by configureClient. The when has no else, so a class
                // that matches no branch adds nothing further to the builder.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                // The four virtualis classes get the same interceptor, each through its own
                // branch. The FEDES branch lists its classes together with commas instead.
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                // contact
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                // FEDES
                AccountControllerApi::class, BeneficiaryControllerApi::class, ParametersControllerApi::class, PdfControllerApi::class, QualityCheckControllerApi::class, ReachabilityControllerApi::class, TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                // cms
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
            }
            // -- Redirections
            followRedirects(false)
            // With both redirect flags off, OkHttp hands 3xx responses back to the caller and
            // interceptors instead of following them. The second flag covers redirects that switch
            // between https and http.
            followSslRedirects(false)
        }
        .build()

    // add ok http client in koin graph
    loadKoinModules(
        module {
            // This puts the same configured OkHttpClient in Koin as a singleton, under a qualifier
            // derived from CardsPartApi. Other code can then resolve this exact client. Because
            // the provider backs a single, this module is loaded once, when CardsPartApi is first
            // resolved.
            single(RetrofitUtil.getQualifier(CardsPartApi::class.java)) { client }
        }
    )

    // -- Retrofit client configuration
    val retrofit = RetrofitUtil.provideRetrofitClient(
        client = client,
        moshi = moshi,
        url = configurationProvider.getConfiguration().baseUrl
    )

    // -- Api client retrofit
    retrofit.create(CardsPartApi::class.java)
}
