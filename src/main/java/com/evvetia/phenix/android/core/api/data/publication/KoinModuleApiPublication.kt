/*
 * Registers two lazily created Koin singletons, one for PublicationApi and one for the publication
 * package's QualityCheckControllerApi. Each one builds an OkHttp client and a Retrofit service.
 * Both run the same sequence: resolve shared dependencies from Koin, add interceptors to a builder
 * from RetrofitUtil, and let configureClient return a class that selects extra interceptors. They
 * then turn off redirects, build the client, register it under a qualifier for that API, and
 * create the service against the configured base URL. The two blocks share nothing beyond what
 * Koin supplies.
 */
package com.evvetia.phenix.android.core.api.data.publication

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.publication.api.PublicationApi
import com.evvetia.phenix.android.core.api.data.publication.api.QualityCheckControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.AccountControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.BeneficiaryControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.PdfControllerApi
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

import kotlin.reflect.KClass

/**
 * Exposed as a list of Koin modules to be loaded into the application's Koin context.
 */
object KoinModuleApiPublication {

    val modules: List<Module> = listOf(
        module {
            // Koin runs this block once, on the first request for PublicationApi, and caches the
            // service it returns; any get() inside throws if its type has no definition.
            single {
                val context = get<Context>()
                val moshi = get<Moshi>()
                val configurationProvider = get<ConfigurationProvider>()
                val functionalCatalogModules = get<FunctionalCatalogModules.FunctionalCatalogModule>()
                val authenticationInterceptor = get<AuthenticationInterceptor>()
                val resourceProvider = get<ResourceProvider>()
                val technicalLogger = get<TechnicalLogger>()
                // The mock flag comes from a boolean resource, so it is fixed by the packaged
                // resources rather than by runtime configuration.
                val mock = resourceProvider.fetchBoolean(R.bool.mock)
                val builder = RetrofitUtil.provideClient(context, technicalLogger)
                // PublicationApi and CmsApi are distinct classes, so this check reduces to the
                // mock flag: the token-expiration interceptor is added only when mock is false.
                if (!mock && PublicationApi::class != CmsApi::class) {
                    RetrofitUtil.addTokenExpirationInterceptor(context, builder)
                }
                // This comparison is likewise true for PublicationApi, so the authentication
                // interceptor is always added, after the token-expiration one; OkHttp runs
                // application interceptors in the order they were added.
                if (PublicationApi::class != OidcApiNoAuth::class) {
                    builder.addInterceptor(authenticationInterceptor as Interceptor)
                }
                // The branch below is driven by the class that configureClient returns, not by
                // PublicationApi itself, so the choice of interceptors depends on its answer for
                // this API and the functional catalog.
                val apiClass: KClass<*> = RetrofitUtil.configureClient(
                    context,
                    functionalCatalogModules,
                    resourceProvider,
                    builder,
                    PublicationApi::class.java
                )
                // A when used as a statement needs no else branch: a class that matches no branch
                // adds no extra interceptor.
                when (apiClass) {
                    CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
                    // The transfersfedesv2 QualityCheckControllerApi is written with its full path
                    // because the imported simple name refers to the publication package's class.
                    AccountControllerApi::class,
                    BeneficiaryControllerApi::class,
                    ParametersControllerApi::class,
                    PdfControllerApi::class,
                    com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.QualityCheckControllerApi::class,
                    ReachabilityControllerApi::class,
                    TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
                    CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
                }
                // With both flags off, 3xx responses are handed back to the caller instead of
                // being followed, including HTTP-to-HTTPS hops.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                // The client keeps the interceptors present at build time, so every interceptor
                // must be added before this call.
                val okHttpClient = builder.build()
                // Exposes the built client under the API's qualifier
                loadKoinModules(module {
                    // This registration runs inside the singleton factory, so the qualified
                    // OkHttpClient can be resolved only after PublicationApi has been created
                    // once.
                    single(RetrofitUtil.getQualifier(PublicationApi::class.java)) { okHttpClient }
                })
                // The base URL is read only here, so later configuration changes never reach the
                // cached service.
                RetrofitUtil.provideRetrofitClient(
                    okHttpClient,
                    moshi,
                    configurationProvider.configuration.baseUrl
                ).create(PublicationApi::class.java)
            }
            // Same construction as above, for the publication QualityCheckControllerApi; a change
            // to one block needs the same change in the other.
            single {
                val context = get<Context>()
                val moshi = get<Moshi>()
                val configurationProvider = get<ConfigurationProvider>()
                val functionalCatalogModules = get<FunctionalCatalogModules.FunctionalCatalogModule>()
                val authenticationInterceptor = get<AuthenticationInterceptor>()
                val resourceProvider = get<ResourceProvider>()
                val technicalLogger = get<TechnicalLogger>()
                val mock = resourceProvider.fetchBoolean(R.bool.mock)
                val builder = RetrofitUtil.provideClient(context, technicalLogger)
                if (!mock && QualityCheckControllerApi::class != CmsApi::class) {
                    RetrofitUtil.addTokenExpirationInterceptor(context, builder)
                }
                if (QualityCheckControllerApi::class != OidcApiNoAuth::class) {
                    builder.addInterceptor(authenticationInterceptor as Interceptor)
                }
                val apiClass: KClass<*> = RetrofitUtil.configureClient(
                    context,
                    functionalCatalogModules,
                    resourceProvider,
                    builder,
                    QualityCheckControllerApi::class.java
                )
                // The transfersfedesv2 branch fires only if configureClient returns that package's
                // controller class, not the publication class being built here.
                when (apiClass) {
                    CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
                    AccountControllerApi::class,
                    BeneficiaryControllerApi::class,
                    ParametersControllerApi::class,
                    PdfControllerApi::class,
                    com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.QualityCheckControllerApi::class,
                    ReachabilityControllerApi::class,
                    TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
                    CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
                }
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                val okHttpClient = builder.build()
                // Exposes the built client under the API's qualifier
                loadKoinModules(module {
                    // As above, this client can be resolved by its qualifier only after the
                    // QualityCheckControllerApi singleton has been built.
                    single(RetrofitUtil.getQualifier(QualityCheckControllerApi::class.java)) { okHttpClient }
                })
                // Koin caches this service and hands the same instance to every caller that
                // resolves QualityCheckControllerApi.
                RetrofitUtil.provideRetrofitClient(
                    okHttpClient,
                    moshi,
                    configurationProvider.configuration.baseUrl
                ).create(QualityCheckControllerApi::class.java)
            }
        }
    )
}
