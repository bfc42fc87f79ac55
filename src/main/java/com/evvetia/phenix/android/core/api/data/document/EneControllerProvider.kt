/*
 * Builds the Retrofit implementation of EneControllerApi for Koin by assembling an OkHttp client
 * from dependencies resolved in the caller's scope. The builder goes through a fixed sequence: a
 * logging client, an optional token-expiration check, authentication, catalog-driven configuration
 * with a per-API interceptor, and then redirect suppression. Only after build() is the finished
 * client registered as a Koin single and handed to Retrofit with the configured base URL. Every
 * interceptor has to be added before build(), since later changes to the builder do not reach the
 * built client.
 */
package com.evvetia.phenix.android.core.api.data.document

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.document.api.EneControllerApi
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

import okhttp3.OkHttpClient

import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Because the object is a function type, it can be passed directly as a Koin definition. The
 * ParametersHolder argument is accepted but never read.
 */
object EneControllerProvider : (Scope, ParametersHolder) -> EneControllerApi {

    override fun invoke(scope: Scope, holder: ParametersHolder): EneControllerApi {
        // Each get() resolves from the Koin scope and throws if no definition of that type can be
        // reached, so all seven types must be declared before this API is requested.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()

        // When the mock resource is true, the token-expiration interceptor below is left out.
        val mock = resourceProvider.fetchBoolean(R.bool.mock)

        val clientBuilder = RetrofitUtil.provideClient(context, technicalLogger)

        // OkHttp runs interceptors in the order they were added to the builder, and this step
        // comes before authentication.
        if (mock.not() && EneControllerApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)
        }

        if (EneControllerApi::class != OidcApiNoAuth::class) {
            clientBuilder.addInterceptor(authenticationInterceptor)
        }

        // Resolves which API the client is configured for, then applies that API's specific setup
        when (RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, clientBuilder, EneControllerApi::class.java)) {
            // The when has no else branch, so a result that matches none of these classes gets no
            // API-specific interceptor. The four virtualis classes all get the same call.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, clientBuilder)
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, clientBuilder)
        }

        // With both settings off, OkHttp returns 3xx responses to Retrofit as they are instead of
        // requesting the Location target.
        clientBuilder.followRedirects(false)
        clientBuilder.followSslRedirects(false)

        val client = clientBuilder.build()

        // This makes this exact client instance available to other Koin consumers. Each call to
        // invoke loads another such module holding a newly built client.
        loadKoinModules(
            module {
                single { client }
            }
        )

        // The base URL is read from the configuration at call time. Retrofit's create returns a
        // proxy whose requests all go through the client built above.
        return RetrofitUtil
            .provideRetrofitClient(client, moshi, configurationProvider.getConfiguration().baseUrl)
            .create(EneControllerApi::class.java)
    }
}
