/*
 * Registers a Koin singleton that builds the ContactApi Retrofit service the first time it is
 * resolved. The factory pulls its dependencies from Koin and builds an OkHttp client through
 * RetrofitUtil, adding token-expiration, authentication and API-specific interceptors. It then
 * turns off redirects, publishes the finished client under a qualifier, and creates the Retrofit
 * proxy against the configured base URL. Order matters: every interceptor and setting must be on
 * the builder before build(), because later changes to the builder do not reach the client.
 */
package com.evvetia.phenix.android.core.api.data.contact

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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module
 */
internal object KoinModuleApiContact {

    /**
     * The list is built once, when the object initialises; the same module instances are returned
     * on every read of modules.
     */
    private val moduleList = listOf(
        module {
            // As a single, this block runs at most once per Koin container, so the client and the
            // nested module load happen once.
            single<ContactApi> {
                val context: Context = get()
                val moshi: Moshi = get()
                val configurationProvider: ConfigurationProvider = get()
                val moduleConfig: FunctionalCatalogModules.FunctionalCatalogModule = get()
                val authenticationInterceptor: AuthenticationInterceptor = get()
                val resourceProvider: ResourceProvider = get()
                val technicalLogger: TechnicalLogger = get()
                // When the mock resource flag is true, the token-expiration interceptor is
                // skipped.
                val mock = resourceProvider.fetchBoolean(R.bool.mock)
                val builder: OkHttpClient.Builder = RetrofitUtil.provideClient(context, technicalLogger)
                if (!mock && ContactApi::class != CmsApi::class) {
                    RetrofitUtil.addTokenExpirationInterceptor(context, builder)
                }
                if (ContactApi::class != OidcApiNoAuth::class) {
                    builder.addInterceptor(authenticationInterceptor)
                }
                // Resolves the API class to configure the client for
                val apiClass = RetrofitUtil.configureClient(
                    context,
                    moduleConfig,
                    resourceProvider,
                    builder,
                    ContactApi::class.java
                )
                // Picks an extra interceptor according to the class that configureClient returns;
                // a class that matches no branch gets no extra interceptor.
                when (apiClass) {
                    CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    // For ContactApi, the contact interceptor also receives resourceProvider,
                    // unlike the Virtualis and transfers interceptors.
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
                // With both redirect kinds disabled, OkHttp returns 3xx responses to the caller
                // instead of following them, including HTTP to HTTPS hops.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                val client = builder.build()
                // Registers the built client under a per-API qualifier, so other code can resolve
                // this same configured client from Koin.
                loadKoinModules(
                    module {
                        single(RetrofitUtil.getQualifier(ContactApi::class.java)) { client }
                    }
                )
                // The base URL is read from the configuration only at this moment, so a later
                // change to the configuration does not affect the created service.
                RetrofitUtil.provideRetrofitClient(
                    client,
                    moshi,
                    configurationProvider.getConfiguration().baseUrl
                ).create(ContactApi::class.java)
            }
        }
    )

    /**
     * Exposes the modules to be loaded into Koin; ContactApi is only built when something first
     * resolves it.
     */
    val modules: List<Module>
        get() = moduleList
}
