/*
 * Registers a Koin singleton that builds the EdrApi Retrofit service the first time it is
 * requested. Its definition pulls the context, Moshi, configuration, authentication interceptor,
 * resource provider and logger from Koin. It then assembles an OkHttp builder through
 * RetrofitUtil, adding token expiration, authentication and per-API interceptors before turning
 * off redirects. The finished client is published back into Koin under the API's qualifier. The
 * same client, Moshi and the configured base URL produce the Retrofit instance that creates the
 * EdrApi proxy.
 */
package com.evvetia.phenix.android.core.api.data.edr

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.edr.api.EdrApi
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
import okhttp3.Interceptor
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiEdr {
    /**
     * Callers load this list into Koin; the EdrApi definition needs Context, Moshi,
     * ConfigurationProvider, the functional catalog module, AuthenticationInterceptor,
     * ResourceProvider and TechnicalLogger already registered, or resolution fails on first use.
     */
    val modules: List<Module> = listOf(
        module {
            single<EdrApi> {
                val context: Context = get()
                val moshi: Moshi = get()
                val configurationProvider: ConfigurationProvider = get()
                val moduleConfiguration: FunctionalCatalogModules.FunctionalCatalogModule = get()
                val authenticationInterceptor: AuthenticationInterceptor = get()
                val resourceFetcher: ResourceProvider = get()
                val technicalCatalog: TechnicalLogger = get()
                // When the mock resource is true, the token expiration interceptor is skipped,
                // while the authentication interceptor below is still added.
                val mock = resourceFetcher.fetchBoolean(R.bool.mock)
                val builder = RetrofitUtil.provideClient(context, technicalCatalog)
                // EdrApi differs from CmsApi, so only the mock flag decides this branch.
                if (!mock && EdrApi::class != CmsApi::class) {
                    RetrofitUtil.addTokenExpirationInterceptor(context, builder)
                }
                if (EdrApi::class != OidcApiNoAuth::class) {
                    builder.addInterceptor(authenticationInterceptor as Interceptor)
                }
                // Per-API client customisation
                when (RetrofitUtil.configureClient(context, moduleConfiguration, resourceFetcher, builder, EdrApi::class.java)) {
                    CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceFetcher, builder)
                    AccountControllerApi::class,
                    BeneficiaryControllerApi::class,
                    ParametersControllerApi::class,
                    PdfControllerApi::class,
                    QualityCheckControllerApi::class,
                    ReachabilityControllerApi::class,
                    TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
                    CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceFetcher, builder)
                }
                // Redirects are not followed, neither plain ones nor HTTP to HTTPS ones, so 3xx
                // responses reach the Retrofit caller as they are.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                val okHttpClient = builder.build()
                // Expose the built client under the API's qualifier
                loadKoinModules(module {
                    single(RetrofitUtil.getQualifier(EdrApi::class.java)) { okHttpClient }
                })
                // The base URL is read once, when the singleton is created, so later configuration
                // changes do not reach this instance.
                RetrofitUtil.provideRetrofitClient(
                    okHttpClient,
                    moshi,
                    configurationProvider.getConfiguration().baseUrl
                ).create(EdrApi::class.java)
            }
        }
    )
}
