/*
 * Creates the Retrofit-backed TransferControllerApi with a dedicated OkHttp client. Collaborators
 * come from the Koin scope, and interceptors go onto the builder in a set order. Redirects are
 * then disabled, and the built client is registered in Koin under a qualifier for this interface
 * before Retrofit is created over it.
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
 * As a Function2 over Scope and ParametersHolder, the object fits a Koin definition slot directly.
 */
internal object TransferApiProvider : Function2<Scope, ParametersHolder, TransferControllerApi> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferControllerApi {
        // All seven lookups go through scope.get(); any type without a definition throws, and no
        // client is created.
        val androidContext: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)
        // provideClient supplies the builder using the context and logger, and every later step
        // changes this same builder until build().
        val builder = RetrofitUtil.provideClient(androidContext, technicalLogger)
        // For TransferControllerApi the CmsApi check is always true, so a mock build is the only
        // case without the token-expiration interceptor.
        if (!isMock && TransferControllerApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(androidContext, builder)
        }
        // OkHttp calls application interceptors in the order they are added, so authentication
        // runs after token expiration and before the service interceptor.
        if (TransferControllerApi::class != OidcApiNoAuth::class) {
            builder.addInterceptor(authenticationInterceptor)
        }
        // The returned class is matched against known API interfaces. TransferControllerApi falls
        // into the transfersfedesv2 group below, and any unlisted class leaves the builder
        // unchanged by this when.
        when (RetrofitUtil.configureClient(androidContext, functionalCatalogModule, resourceProvider, builder, TransferControllerApi::class.java)) {
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)

            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)

            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
        }
        // Disabling both kinds of redirect means a 3xx reply comes back to the caller instead of
        // triggering a follow-up request.
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        val okHttpClient = builder.build()
        // Registering the built client as a qualified single lets other code fetch this exact
        // instance; a new module is loaded each time invoke runs.
        loadKoinModules(module { single(RetrofitUtil.getQualifier(TransferControllerApi::class.java)) { okHttpClient } })
        // Retrofit binds the client, Moshi and the base URL taken from the current configuration,
        // then create yields the TransferControllerApi implementation.
        return RetrofitUtil.provideRetrofitClient(okHttpClient, moshi, configurationProvider.getConfiguration().baseUrl)
            .create(TransferControllerApi::class.java)
    }

}
