/*
 * Builds the Retrofit implementation of IARDApi from dependencies resolved in a Koin scope. A
 * fresh OkHttp builder gets its interceptors in a fixed order: token expiration unless in mock
 * mode, then the authentication interceptor, then whatever configureClient adds, then one chosen
 * by API family. Redirects are then turned off and the client is built. The client is registered
 * in Koin and passed to Retrofit with Moshi and the configured base URL. Each call builds a new
 * client and loads a new Koin module holding it.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.IARDApi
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
 * Its shape, (Scope, ParametersHolder) -> IARDApi, lets the object be registered where Koin
 * expects a definition, and Koin then calls invoke to create the instance.
 */
internal object IardApiDefinition : (Scope, ParametersHolder) -> IARDApi {
    /**
     * scope.run makes the scope the receiver, so each bare get() below resolves from this Koin
     * scope and throws if no definition exists for the requested type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IARDApi = scope.run {

        val retrofitUtil: RetrofitUtil = RetrofitUtil

        val context: Context = get()
        val moshi: Moshi = get()
        val configurationProvider = get<ConfigurationProvider>()
        val functionalCatalog: FunctionalCatalogModule = get()
        val versioningInterceptor = get<AuthenticationInterceptor>()
        val resourceProvider: ResourceProvider = get()
        val technicalLogger: TechnicalLogger = get()
        // Read from the R.bool.mock resource; when true, the token-expiration interceptor is left
        // off.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)
        val okHttpClientBuilder = retrofitUtil.provideClient(context, technicalLogger)
        // The class test compares IARDApi with CmsApi, which are distinct classes, so here only
        // the mock flag decides.
        if (!isMock && IARDApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        // Added after the token-expiration step, so the builder holds them in that order.
        if (IARDApi::class != OidcApiNoAuth::class) {
            okHttpClientBuilder.addInterceptor(versioningInterceptor)
        }
        // configureClient works on the same builder, so anything it adds comes before the
        // family-specific interceptor below; its return value is what the when block matches.
        val apiClass = RetrofitUtil.configureClient(
            context,
            functionalCatalog,
            resourceProvider,
            okHttpClientBuilder,
            IARDApi::class.java
        )
        // Extra client setup depending on the API family
        when (apiClass) {
            // If apiClass matches none of the listed classes, no branch runs and the builder is
            // left as it is.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            // All seven transfer controller APIs share this one branch and interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
        }
        // With both flags off, OkHttp hands back 3xx responses as they are instead of sending a
        // follow-up request.
        okHttpClientBuilder.followRedirects(false)
        okHttpClientBuilder.followSslRedirects(false)
        // build() takes a snapshot of the builder, so every interceptor and setting must be
        // applied before this point.
        val client =  okHttpClientBuilder.build()
        // Publishes this exact client as a Koin single so other components can resolve the same
        // OkHttpClient instance.
        loadKoinModules(module { single { client } })

        // The base URL is read from the current configuration each time invoke runs; create
        // returns Retrofit's generated IARDApi implementation.
        retrofitUtil.provideRetrofitClient(client, moshi, configurationProvider.configuration.baseUrl).create(IARDApi::class.java)
    }
}
