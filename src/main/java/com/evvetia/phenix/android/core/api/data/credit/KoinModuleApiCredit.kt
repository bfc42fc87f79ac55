/*
 * Declares a Koin module that builds one shared CreditApi Retrofit service. On first resolution it
 * pulls the context, Moshi, configuration, functional catalog module, authentication interceptor,
 * resource provider and logger from Koin. It then assembles an OkHttp client through RetrofitUtil,
 * adding interceptors according to the mock flag and to the class that configureClient returns.
 * The finished client is also registered in Koin under a qualifier built from CreditApi. The same
 * client, with Moshi and the configured base URL, then creates the Retrofit proxy.
 */
package com.evvetia.phenix.android.core.api.data.credit

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.credit.api.CreditApi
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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds the module list for loading into Koin; internal keeps it inside this Kotlin module.
 */
internal object KoinModuleApiCredit {
    val modules: List<Module> = listOf(
        module {
            // A single definition runs once, on first request, and every later request shares the
            // cached service and its client.
            single<CreditApi> {
                // Each get() throws if its type is not declared in a loaded Koin module, so those
                // modules must be loaded before CreditApi is first requested.
                val appContext: Context = get()
                val moshi: Moshi = get()
                val configurationProvider: ConfigurationProvider = get()
                val functionalCatalogModule: FunctionalCatalogModules.FunctionalCatalogModule = get()
                val authenticationInterceptor: AuthenticationInterceptor = get()
                val resourceProvider: ResourceProvider = get()
                val technicalLogger: TechnicalLogger = get()

                // When the mock resource is true, the token expiration interceptor is not added.
                val mockMode = resourceProvider.fetchBoolean(R.bool.mock)

                // The builder is changed in place by the following steps and is built only after
                // all of them.
                val okHttpClientBuilder = RetrofitUtil.provideClient(appContext, technicalLogger)

                if (!mockMode && CreditApi::class != CmsApi::class) {
                    RetrofitUtil.addTokenExpirationInterceptor(appContext, okHttpClientBuilder)
                }

                // add authentication interceptor except for OidcApiNoAuth
                if (CreditApi::class != OidcApiNoAuth::class) {
                    // Application interceptors run in the order they are added, so this one
                    // follows those added above.
                    okHttpClientBuilder.addInterceptor(authenticationInterceptor)
                }

                // add interceptors
                when (
                    RetrofitUtil.configureClient(
                        appContext,
                        functionalCatalogModule,
                        resourceProvider,
                        okHttpClientBuilder,
                        CreditApi::class.java
                    )
                ) {
                    // The class returned by configureClient picks the extra interceptor; a result
                    // that matches no branch adds none, since this statement-form when is not
                    // exhaustive.
                    CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                    CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                    CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                    VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                    ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
                    // These seven controller APIs all get the same transfersfedesv2 interceptor.
                    AccountControllerApi::class,
                    BeneficiaryControllerApi::class,
                    ParametersControllerApi::class,
                    PdfControllerApi::class,
                    QualityCheckControllerApi::class,
                    ReachabilityControllerApi::class,
                    TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)

                    CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
                }

                // With both switches off, 3xx responses are returned to the caller instead of
                // being followed, including redirects between HTTP and HTTPS.
                okHttpClientBuilder.followRedirects(false)
                okHttpClientBuilder.followSslRedirects(false)

                val okHttpClient: OkHttpClient = okHttpClientBuilder.build()

                // Registers this exact client at runtime so other code can fetch it by qualifier;
                // it exists only after CreditApi has been resolved once.
                loadKoinModules(module {
                    single(RetrofitUtil.getQualifier(CreditApi::class.java)) {
                        okHttpClient
                    }
                })

                // The base URL is read once here, so later configuration changes do not reach the
                // cached service.
                RetrofitUtil.provideRetrofitClient(
                    okHttpClient,
                    moshi,
                    configurationProvider.getConfiguration().baseUrl
                ).create(CreditApi::class.java)
            }
        }
    )
}
