/*
 * Produces the DevisesApi Retrofit service for Koin. invoke reads its collaborators from the scope
 * and starts from the client builder that RetrofitUtil provides. It adds token-expiration and
 * authentication interceptors, lets configureClient adjust the builder, and then adds a per-API
 * interceptor chosen by the class that configureClient returns. The built client is published in
 * Koin under a DevisesApi qualifier before Retrofit wraps it with Moshi and the configured base
 * URL.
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
import com.evvetia.phenix.android.core.api.data.virement.api.DevisesApi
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
 * Koin definition building the [DevisesApi] Retrofit service.
 */
internal object DevisesApiDefinition : Function2<Scope, ParametersHolder, DevisesApi> {
    /**
     * This matches Koin's definition signature of Scope and ParametersHolder, so the object itself
     * can serve as the factory; nothing from parameters is used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DevisesApi {

        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()

        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()
        // The mock flag comes from a boolean resource and is used only to decide the
        // token-expiration interceptor just below.
        val mocking = resourceProvider.fetchBoolean(R.bool.mock)

        val httpClientBuilder: OkHttpClient.Builder = RetrofitUtil.provideClient(context, technicalLogger)
        // Because DevisesApi is not CmsApi, only the mock flag matters: a false flag adds the
        // token-expiration interceptor, a true one skips it.
        if (!mocking && DevisesApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, httpClientBuilder)
        }
        // DevisesApi differs from OidcApiNoAuth, so every client built here carries the
        // authentication interceptor.
        if (DevisesApi::class != OidcApiNoAuth::class) {
            httpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        val mockClass = RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            httpClientBuilder,
            DevisesApi::class.java
        )

        // Per-API client configuration
        when (mockClass) {
            // The branch depends on the class configureClient returned, not on DevisesApi itself;
            // the four card-related classes each add the same Virtualis interceptor.
            CardsFlagsApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            }
            CartesRellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            }
            CartesVirtuellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            }
            VisuelApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            }
            ContactApi::class -> {
                RetrofitUtil.addContactInterceptor(resourceProvider, httpClientBuilder)
            }

            // These seven transfer controller classes share one branch and all receive the
            // transfersfedesv2 interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class,
            -> {
                RetrofitUtil.addTransfersfedesv2Interceptor(httpClientBuilder)
            }
            CmsApi::class -> {
                RetrofitUtil.addCmsInterceptor(resourceProvider, httpClientBuilder)
            }
        }

        // Turning off both redirect options makes every 3xx response reach the caller unchanged.
        httpClientBuilder.followRedirects(false)
        httpClientBuilder.followSslRedirects(false)

        // The builder is not touched after this point; any interceptor must be added above.
        val client = httpClientBuilder.build()

        // Init of the authenticate Retrofit
        loadKoinModules(
            module {
                // Other code can fetch this same client from Koin through the DevisesApi
                // qualifier; the module is loaded again on each invoke call.
                single(RetrofitUtil.getQualifier(DevisesApi::class.java)) { client }
            }
        )

        // The Retrofit instance shares the client just built, so every DevisesApi call goes
        // through the interceptor chain assembled above.
        return RetrofitUtil.provideRetrofitClient(
            client,
            moshi,
            configurationProvider.getConfiguration().baseUrl
        ).create(
            DevisesApi::class.java
        )
    }
}
