/*
 * Creates the OidcApi Retrofit proxy for Koin from dependencies looked up in the given scope.
 * Unlike the no-auth variant, its client always carries the authentication interceptor. The steps
 * run in order on the builder from provideClient: the token-expiration interceptor when not
 * mocking, then the authentication interceptor, then configureClient, then an interceptor chosen
 * by class, and then redirects are turned off. The built OkHttpClient is loaded as a Koin single
 * and reused as the Retrofit client against the configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.oidc

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApi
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
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.squareup.moshi.Moshi
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Provides an OidcApi for a given [Scope]
 */

object OidcApiProvider : (Scope, ParametersHolder) -> OidcApi {

    /**
     * The ParametersHolder is never read, and each scope.get below throws if its type is not
     * registered in Koin.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OidcApi {
        val retrofitUtil = RetrofitUtil
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configProvider = scope.get<ConfigurationProvider>()
        val functionnalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authentificationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // When the mock flag is true, the addTokenExpirationInterceptor step below is skipped.
        val isMock: Boolean = resourceProvider.fetchBoolean(R.bool.mock)

        val builder = retrofitUtil.provideClient(context, technicalLogger)

        // The two classes compared here always differ, so only the mock flag decides whether the
        // token-expiration interceptor is added.
        if (!isMock && OidcApi::class != CmsApi::class) {
            // Add http analyse interceptor
            RetrofitUtil.addTokenExpirationInterceptor(context, builder)
        }

        //Add the desired interceptor depending of the api
        if (OidcApi::class != OidcApiNoAuth::class) {
            // OidcApi and OidcApiNoAuth are distinct classes, so this check always passes and
            // every request goes through AuthenticationInterceptor, which sits ahead of any
            // interceptor added later.
            builder.addInterceptor(authentificationInterceptor)
        }

        // The builder and the interface class go to configureClient, and the class it returns
        // decides which interceptor the when below adds.
        val clientClass = RetrofitUtil.configureClient(context, functionnalCatalogModule, resourceProvider, builder, OidcApi::class.java)

        //Add certificate Depending on the api
        when (clientClass) {
            // The when has no else branch, so a returned class that matches none of these adds
            // nothing, and the Virtualis and transfer classes share one interceptor call per
            // group.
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

        // With both kinds of redirect turned off, a redirect reply, including one from HTTP to
        // HTTPS, reaches the caller as the response.
        builder.followRedirects(false)
        builder.followSslRedirects(false)

        // The client is built only after all interceptors are set, because OkHttp copies the
        // builder's settings when it builds.
        val okHttpClient = builder.build()


        // Creates the client module
        val apiModule = module { single { okHttpClient } }
        // Loads the module
        loadKoinModules(apiModule)

        // The interface's absolute paths replace any path in baseUrl when Retrofit resolves each
        // request.
        return retrofitUtil.provideRetrofitClient(
            okHttpClient,
            moshi,
            configProvider.getConfiguration().baseUrl
        )
            .create(OidcApi::class.java)
    }
}
