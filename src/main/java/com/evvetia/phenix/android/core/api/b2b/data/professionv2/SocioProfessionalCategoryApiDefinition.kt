/*
 * Creates the Retrofit-backed SocioProfessionalCategoryApi when Koin invokes this definition with
 * a scope. All inputs are taken from the scope: context, Moshi, configuration, functional catalog,
 * authentication interceptor, resource provider and logger. They feed one OkHttp builder that
 * gains interceptors in order: token expiration unless mocked, then authentication, then
 * configureClient's additions, then a family-specific one. Once redirects are disabled, the built
 * client is stored in Koin and wrapped by Retrofit against the configured base URL. No state is
 * kept between calls, so every invocation yields a separate client and a separately loaded module.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.SocioProfessionalCategoryApi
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Implementing the two-argument function type lets this singleton object serve as the Koin
 * definition for SocioProfessionalCategoryApi.
 */
internal object SocioProfessionalCategoryApiDefinition :
    (Scope, ParametersHolder) -> SocioProfessionalCategoryApi {

    /**
     * Inside scope.run every unqualified get() looks up its type in the given scope; a missing
     * definition makes the lookup throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SocioProfessionalCategoryApi = scope.run {

        val retrofitUtil: RetrofitUtil = RetrofitUtil

        val context: Context = get()
        val moshi: Moshi = get()
        val configurationProvider = get<ConfigurationProvider>()
        val functionalCatalog: FunctionalCatalogModule = get()
        val versioningInterceptor = get<AuthenticationInterceptor>()
        val resourceProvider: ResourceProvider = get()
        val technicalLogger: TechnicalLogger = get()
        // The boolean resource R.bool.mock controls whether token-expiration handling is
        // installed.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)
        val okHttpClientBuilder = retrofitUtil.provideClient(context, technicalLogger)
        // SocioProfessionalCategoryApi is never CmsApi, so this branch depends only on isMock
        // being false.
        if (!isMock && SocioProfessionalCategoryApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        // Because this API is not OidcApiNoAuth, the authentication interceptor is always added,
        // after any token-expiration interceptor.
        if (SocioProfessionalCategoryApi::class != OidcApiNoAuth::class) {
            okHttpClientBuilder.addInterceptor(versioningInterceptor)
        }
        // Receives the shared builder and the API's Java class, and its result selects the extra
        // setup in the when block that follows.
        val apiClass = RetrofitUtil.configureClient(
            context,
            functionalCatalog,
            resourceProvider,
            okHttpClientBuilder,
            SocioProfessionalCategoryApi::class.java
        )
        // Extra client setup depending on the API family
        when (apiClass) {
            // The four Virtualis card APIs each get the same interceptor; a class absent from
            // every branch adds nothing.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            // A single branch covers every transfer controller API, so they all get the same
            // interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
        }
        // Redirects are not followed, neither same-scheme nor between HTTP and HTTPS, so callers
        // see the redirect response itself.
        okHttpClientBuilder.followRedirects(false)
        okHttpClientBuilder.followSslRedirects(false)
        // Everything configured on the builder up to here is fixed into the client; nothing added
        // afterwards would reach it.
        val client =  okHttpClientBuilder.build()
        // The new client is exposed through Koin as a single, and each invoke loads a fresh module
        // carrying its own instance.
        loadKoinModules(module { single { client } })

        // Retrofit is given this client, the scope's Moshi instance and the base URL current at
        // call time, then generates the interface implementation.
        retrofitUtil.provideRetrofitClient(client, moshi, configurationProvider.configuration.baseUrl).create(SocioProfessionalCategoryApi::class.java)
    }
}
