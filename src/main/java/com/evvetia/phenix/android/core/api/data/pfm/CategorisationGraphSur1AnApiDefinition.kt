/*
 * Creates the CategorisationGraphSur1AnApi Retrofit service on Koin's request. invoke takes its
 * dependencies from the scope, stacks interceptors on a fresh OkHttp builder and lets
 * configureClient's returned class choose one more. It then turns off redirects, builds the client
 * and loads it into Koin. Retrofit finally creates the service from that client with Moshi and the
 * configured base URL. Because the builder is shared by every step, moving a call changes the
 * interceptor order; each invoke makes and registers a new client.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationGraphSur1AnApi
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
import kotlin.reflect.KClass
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin definitions have the type Scope.(ParametersHolder) -> T, which this Function2 matches, so
 * the object itself can be passed as the definition.
 */
object CategorisationGraphSur1AnApiDefinition : Function2<Scope, ParametersHolder, CategorisationGraphSur1AnApi> {

    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): CategorisationGraphSur1AnApi {
        // Each value is looked up in the Koin scope by type and must have a declaration there, or
        // the lookup fails at this point.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()
        // The mock flag is read from a boolean resource; it matters only for the token-expiration
        // check below.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        // This builder is shared by all later steps and stays unbuilt until builder.build().
        val builder = RetrofitUtil.provideClient(context, technicalLogger)
        val api = CategorisationGraphSur1AnApi::class

        // Because api is CategorisationGraphSur1AnApi and not CmsApi, only a false mock resource
        // causes the token-expiration interceptor to be added.
        if (!isMock && api != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context = context, builder = builder)
        }

        // This branch always runs because api is not OidcApiNoAuth; adding the authentication
        // interceptor after the token-expiration one sets the order OkHttp runs them in.
        if (api != OidcApiNoAuth::class) {
            builder.addInterceptor(authenticationInterceptor)
        }

        // The when below branches on the KClass returned here, not on api, so the extra
        // interceptor depends on what configureClient returns.
        val cla: KClass<*> = RetrofitUtil.configureClient(
            context = context,
            functionalCatalogModule = functionalCatalogModule,
            resourceProvider = resourceProvider,
            builder = builder,
            apiClass = api.java
        )

        // API-specific client adjustments
        when (cla) {
            // The when lists no else case, so any other class leaves the builder as it is;
            // Virtualis classes get one interceptor and Transfersfedesv2 controllers another.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
            AccountControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            BeneficiaryControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            ParametersControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            PdfControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            QualityCheckControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            ReachabilityControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
        }

        // Turning off both kinds of redirect makes OkHttp return 3xx responses as they are, rather
        // than issuing a new request to the Location target.
        builder.followRedirects(false)
        builder.followSslRedirects(false)

        val okHttpClient = builder.build()
        // The module is loaded into the running Koin context again on every invoke, each time
        // carrying the client built just above.
        loadKoinModules(module(moduleDeclaration = CategorisationGraphSur1AnApiOkHttpModule(okHttpClient)))

        // create(api.java) yields a proxy for the interface whose requests use this client, Moshi
        // conversion and the base URL taken from the configuration now.
        return RetrofitUtil
            .provideRetrofitClient(
                okHttpClient,
                moshi,
                configurationProvider.configuration.baseUrl
            )
            .create(api.java)
    }
}
