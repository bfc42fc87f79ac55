/*
 * Builds a Retrofit implementation of QualityCheckControllerApi backed by its own OkHttp client.
 * invoke resolves its collaborators from the Koin scope and stacks interceptors on a RetrofitUtil
 * builder in a fixed order. It then turns off redirects, builds the client, registers it in Koin
 * under a per-interface qualifier, and binds Retrofit to the configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2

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
 * Implementing Function2<Scope, ParametersHolder, T> gives this object the shape of a Koin
 * definition, so it can be passed where a definition lambda is expected.
 */
internal object QualityCheckApiProvider :
    Function2<Scope, ParametersHolder, QualityCheckControllerApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): QualityCheckControllerApi {
        // Each scope.get() resolves by declared type, and a missing definition makes Koin throw
        // before any client is built.
        val androidContext: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)
        val builder = RetrofitUtil.provideClient(androidContext, technicalLogger)
        // QualityCheckControllerApi is not CmsApi, so only isMock decides here, and a true value
        // leaves token-expiration handling out. This interceptor is added before the
        // authentication one, so OkHttp runs it before authentication on each request.
        if (!isMock && QualityCheckControllerApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(androidContext, builder)
        }
        if (QualityCheckControllerApi::class != OidcApiNoAuth::class) {
            builder.addInterceptor(authenticationInterceptor)
        }
        // The class returned by configureClient picks the service interceptor, and a result
        // matching no branch leaves the builder without one.
        when (RetrofitUtil.configureClient(androidContext, functionalCatalogModule, resourceProvider, builder, QualityCheckControllerApi::class.java)) {
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)

            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
            // A QualityCheckControllerApi result, like any of these seven transfer controllers,
            // appends the transfersfedesv2 interceptor last.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)

            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
        }
        // With both switches off, a 3xx response is handed back to the Retrofit call rather than
        // followed.
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        val okHttpClient = builder.build()
        // Each invoke loads a module binding this exact client as a single under the interface's
        // qualifier, so other code can resolve the same instance.
        loadKoinModules(module { single(RetrofitUtil.getQualifier(QualityCheckControllerApi::class.java)) { okHttpClient } })
        // Retrofit reuses that client, parses with Moshi and reads baseUrl from the configuration
        // at call time.
        return RetrofitUtil.provideRetrofitClient(okHttpClient, moshi, configurationProvider.getConfiguration().baseUrl)
            .create(QualityCheckControllerApi::class.java)
    }

}
