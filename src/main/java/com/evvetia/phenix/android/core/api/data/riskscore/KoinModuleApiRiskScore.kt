/*
 * Registers a Koin singleton that builds the RiskScoreApi Retrofit service. When it is first
 * resolved, it pulls its dependencies from the container and assembles an OkHttp builder. It adds
 * interceptors according to the mock flag and the API class, turns off redirects and builds the
 * client. The built client is then registered as its own Koin singleton under the API's qualifier.
 * Only after that is the Retrofit service created against the configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.riskscore

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.riskscore.api.RiskScoreApi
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
import okhttp3.Interceptor
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiRiskScore {
    /**
     * Holds one module whose only definition is the RiskScoreApi singleton.
     */
    val modules: List<Module> = listOf(
        module {
            single<RiskScoreApi> {
                val context: Context = get()
                val moshi: Moshi = get()
                val configurationProvider: ConfigurationProvider = get()
                val functionalCatalogModule: FunctionalCatalogModule = get()
                val authenticationInterceptor: AuthenticationInterceptor = get()
                val resourceProvider: ResourceProvider = get()
                val technicalLogger: TechnicalLogger = get()
                // The mock flag comes from a boolean resource; when it is set, the
                // token-expiration interceptor is skipped.
                val mock = resourceProvider.fetchBoolean(R.bool.mock)
                val builder = RetrofitUtil.provideClient(context, technicalLogger)
                // RiskScoreApi is not CmsApi, so the class comparison is always true and only the
                // mock flag decides.
                if (!mock && RiskScoreApi::class != CmsApi::class) {
                    RetrofitUtil.addTokenExpirationInterceptor(context, builder)
                }
                // RiskScoreApi is not OidcApiNoAuth, so the authentication interceptor is always
                // added here.
                if (RiskScoreApi::class != OidcApiNoAuth::class) {
                    builder.addInterceptor(authenticationInterceptor as Interceptor)
                }
                // The class configureClient returns selects the extra interceptor below; a value
                // matching no branch adds nothing, because this when has no else.
                val apiClass = RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, builder, RiskScoreApi::class.java)
                when (apiClass) {
                    CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                    ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
                    // All seven transfer controller classes share one interceptor.
                    AccountControllerApi::class,
                    BeneficiaryControllerApi::class,
                    ParametersControllerApi::class,
                    PdfControllerApi::class,
                    QualityCheckControllerApi::class,
                    ReachabilityControllerApi::class,
                    TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
                    CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
                }
                // Both plain and HTTP-to-HTTPS redirects are turned off, so a 3xx response reaches
                // the caller as is rather than being followed.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                // Building comes after every interceptor is added, because interceptors added to
                // the builder afterwards would not be part of this client.
                val okHttpClient = builder.build()
                // Exposes the authenticated client under the API's qualifier
                loadKoinModules(module {
                    // This qualified definition is registered from inside the outer definition, so
                    // it exists only once RiskScoreApi has been resolved.
                    single(RetrofitUtil.getQualifier(RiskScoreApi::class.java)) { okHttpClient }
                })
                // The base URL is read once, when the singleton is created, so it stays fixed for
                // this service instance.
                RetrofitUtil.provideRetrofitClient(
                    okHttpClient,
                    moshi,
                    configurationProvider.getConfiguration().baseUrl
                ).create(RiskScoreApi::class.java)
            }
        }
    )
}
