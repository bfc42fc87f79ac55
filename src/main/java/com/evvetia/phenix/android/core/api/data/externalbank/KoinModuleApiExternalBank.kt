/*
 * Registers a lazily built ExternalBankApi Retrofit client as a Koin singleton. To build it, the
 * code takes an OkHttp builder from RetrofitUtil and adds interceptors chosen by the mock flag and
 * the API class. It then turns off redirects and publishes the finished OkHttpClient as its own
 * qualified Koin singleton. Last, it creates the Retrofit proxy against the configured base URL.
 * Every dependency is resolved from Koin, so the context, Moshi, configuration, catalog module and
 * interceptor definitions must already be loaded when the API is first requested.
 */
package com.evvetia.phenix.android.core.api.data.externalbank

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.externalbank.api.ExternalBankApi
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
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiExternalBank {

    val modules: List<Module> = listOf(

        module {

            // This body runs only once, on the first injection of ExternalBankApi, because single
            // caches the result.
            single<ExternalBankApi> {
                val retrofitUtil = RetrofitUtil
                val context: Context = get()
                val moshi: Moshi = get()
                val configurationProvider: ConfigurationProvider = get()
                val functionalCatalogModule: FunctionalCatalogModules.FunctionalCatalogModule = get()
                val authenticationInterceptor: AuthenticationInterceptor = get()
                val resourceProvider: ResourceProvider = get()
                val technicalLogger: TechnicalLogger = get()

                // When the mock flag is set, the token expiration interceptor is left out of the
                // client.
                val mockEnabled = resourceProvider.fetchBoolean(R.bool.mock)
                val okHttpClientBuilder = retrofitUtil.provideClient(context, technicalLogger)
                if (!mockEnabled && ExternalBankApi::class != CmsApi::class) {
                    RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
                }

                if (ExternalBankApi::class != OidcApiNoAuth::class) {
                    okHttpClientBuilder.addInterceptor(authenticationInterceptor)
                }

                // configureClient receives the builder and the API class, and its return value
                // drives the interceptor choice below.
                val apiClass = RetrofitUtil.configureClient(
                    context,
                    functionalCatalogModule,
                    resourceProvider,
                    okHttpClientBuilder,
                    ExternalBankApi::class.java
                )
                // Only the listed API classes get an extra interceptor; the when has no else
                // branch, so any other value leaves the builder unchanged.
                when (apiClass) {
                    CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                    CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                    CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                    VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                    ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
                    // The seven transfer controller APIs share one interceptor.
                    AccountControllerApi::class,
                    BeneficiaryControllerApi::class,
                    ParametersControllerApi::class,
                    PdfControllerApi::class,
                    QualityCheckControllerApi::class,
                    ReachabilityControllerApi::class,
                    TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
                    CmsApi::class -> RetrofitUtil.addCmsInterceptor(
                        resourceProvider,
                        okHttpClientBuilder
                    )
                }

                // With both plain redirects and HTTP-to-HTTPS redirects turned off, any 3xx
                // response reaches the caller as it is instead of being followed.
                okHttpClientBuilder.followRedirects(false)
                okHttpClientBuilder.followSslRedirects(false)
                // Building the client here fixes its interceptor list, so later changes to the
                // builder would not affect okHttpClient.
                val okHttpClient = okHttpClientBuilder.build()

                // The built client is registered under a qualifier derived from the API class, so
                // other code can get this same configured instance. Because this registration runs
                // inside the factory, the extra module exists only after ExternalBankApi is first
                // resolved.
                loadKoinModules(
                    module(createdAtStart = false) {
                        single(
                            retrofitUtil.getQualifier(ExternalBankApi::class.java),
                            createdAtStart = false
                        ) { okHttpClient }
                    }
                )

                // Retrofit gets the same client and Moshi instance and reads the base URL once, at
                // creation time, so later configuration changes do not reach this cached proxy.
                val retrofit = retrofitUtil.provideRetrofitClient(
                    okHttpClient, moshi,
                    configurationProvider.getConfiguration().baseUrl
                )
                // Retrofit generates the ExternalBankApi implementation, which single then stores
                // as the Koin instance.
                retrofit.create(ExternalBankApi::class.java)
            }
        }
    )
}
