/*
 * Registers a Koin singleton that builds the ExternalTransactionApi Retrofit service. On first
 * resolution it pulls the context, Moshi, configuration and logging dependencies. It then builds
 * an OkHttp client through RetrofitUtil with token, authentication and catalog configuration, and
 * disables redirects. That client is published as a separately qualified Koin bean before the
 * Retrofit proxy is created against the configured base URL. The qualified client bean therefore
 * exists only after the API itself has been resolved once.
 */
package com.evvetia.phenix.android.core.api.data.externaltransaction

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.externaltransaction.api.ExternalTransactionApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.squareup.moshi.Moshi
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiExternalTransaction {
    val modules: List<Module> = listOf(
        module {
            // Being a single, the client, its interceptors and the base URL are fixed at the first
            // lookup and reused afterwards.
            single<ExternalTransactionApi> {
                val context = get<Context>()
                val moshi = get<Moshi>()
                val configurationProvider = get<ConfigurationProvider>()
                val functionalCatalogModules = get<FunctionalCatalogModules.FunctionalCatalogModule>()

                val authenticationInterceptor = get<AuthenticationInterceptor>()
                val resourceProvider = get<ResourceProvider>()
                val technicalLogger = get<TechnicalLogger>()
                // Boolean resource flag; when it is true, the token expiration interceptor is
                // skipped.
                val isMock = resourceProvider.fetchBoolean(R.bool.mock)
                val client = RetrofitUtil.provideClient(
                    context,
                    technicalLogger
                ).apply {

                    // CmsApi and ExternalTransactionApi are distinct classes, so this condition
                    // reduces to the mock check alone.
                    if (isMock.not() && com.evvetia.phenix.android.core.api.data.cms.api.CmsApi::class != ExternalTransactionApi::class) {
                        RetrofitUtil.addTokenExpirationInterceptor(context, this)
                    }

                    // The two classes differ, so the authentication interceptor is added in every
                    // case.
                    if (com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth::class != ExternalTransactionApi::class) {
                        addInterceptor(authenticationInterceptor)
                    }

                    // Receives the builder after the token and authentication interceptors are
                    // attached, along with the API class.
                    RetrofitUtil.configureClient(
                        context,
                        functionalCatalogModules,
                        resourceProvider,
                        this,
                        ExternalTransactionApi::class.java
                    )
                    // Matches by class identity; ExternalTransactionApi is not listed in any
                    // branch, so no API-specific interceptor is added here.
                    when (ExternalTransactionApi::class) {
                        com.evvetia.phenix.android.core.api.data.virtualis.api.CardsFlagsApi::class,
                        com.evvetia.phenix.android.core.api.data.virtualis.api.CartesRellesApi::class,
                        com.evvetia.phenix.android.core.api.data.virtualis.api.CartesVirtuellesApi::class,
                        com.evvetia.phenix.android.core.api.data.virtualis.api.VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                        com.evvetia.phenix.android.core.api.data.contact.api.ContactApi::class -> RetrofitUtil.addContactInterceptor(
                            resourceProvider,
                            this
                        )
                        com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.AccountControllerApi::class,
                        com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.BeneficiaryControllerApi::class,
                        com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi::class,
                        com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.PdfControllerApi::class,
                        com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.QualityCheckControllerApi::class,
                        com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ReachabilityControllerApi::class,
                        com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                        com.evvetia.phenix.android.core.api.data.cms.api.CmsApi::class -> RetrofitUtil.addCmsInterceptor(
                            resourceProvider,
                            this
                        )
                    }
                    // Redirect responses, including switches between HTTP and HTTPS, are returned
                    // to the caller instead of being followed.
                    followRedirects(false)
                    followSslRedirects(false)
                }.build()

                // Exposes the built client under this API's qualifier
                loadKoinModules(
                    module {
                        // Keyed by the API class, so code asking for this qualifier gets the same
                        // OkHttp instance that the service uses.
                        val clientOauthQualifier = RetrofitUtil.getQualifier(ExternalTransactionApi::class.java)
                        single(clientOauthQualifier) { client }
                    }
                )

                // The base URL is read from the current configuration once, when the singleton is
                // created.
                RetrofitUtil.provideRetrofitClient(
                    client = client,
                    moshi = moshi,
                    url = configurationProvider.getConfiguration().baseUrl
                ).create(ExternalTransactionApi::class.java)
            }
        }
    )
}
