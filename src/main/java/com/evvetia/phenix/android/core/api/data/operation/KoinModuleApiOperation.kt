/*
 * Declares the Koin bindings for two operation APIs. ManageExpenseApi comes from a shared helper,
 * while GestionDesDebitsPrevusApi builds its OkHttp client step by step. The steps pull
 * dependencies from Koin and start from RetrofitUtil.provideClient. They add the token-expiration
 * interceptor unless mock resources are on, add the authentication interceptor, let
 * configureClient's result pick an API-family interceptor, disable redirects and build the client.
 * That client is registered in Koin under a per-API qualifier before the Retrofit service is
 * created against the configured base URL. Both bindings are singles, so this runs once, on first
 * resolution.
 */
package com.evvetia.phenix.android.core.api.data.operation

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.operation.api.GestionDesDebitsPrevusApi
import com.evvetia.phenix.android.core.api.data.operation.api.ManageExpenseApi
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
import com.evvetia.phenix.android.core.api.module.provideAuthenticateRetrofit
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.squareup.moshi.Moshi
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

internal object KoinModuleApiOperation {

    /**
     * Exposed as a list so callers can load these bindings together with other module lists.
     */
    val modules: List<Module> = listOf(
        module {
            // The helper's type argument is inferred from the binding type, so it yields a
            // ManageExpenseApi service.
            single<ManageExpenseApi> { provideAuthenticateRetrofit() }

            single<GestionDesDebitsPrevusApi> {
                val context = get<Context>()
                val moshi = get<Moshi>()
                val config = get<ConfigurationProvider>()
                val functionalCatalogModule = get<FunctionalCatalogModules.FunctionalCatalogModule>()
                val authInterceptor = get<AuthenticationInterceptor>()
                val resourceProvider = get<ResourceProvider>()
                val technicalLogger = get<TechnicalLogger>()

                // Read from Android resources, so a build variant can switch mocking on without
                // code changes.
                val mock = resourceProvider.fetchBoolean(R.bool.mock)
                val clientBuilder = RetrofitUtil.provideClient(context, technicalLogger)
                // The two classes are distinct, so this check passes and the expiration
                // interceptor is added exactly when mock is false.
                if (!mock && GestionDesDebitsPrevusApi::class != CmsApi::class) {
                    RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)
                }
                // Added after the expiration interceptor, so OkHttp runs it in that order for each
                // request.
                if (GestionDesDebitsPrevusApi::class != OidcApiNoAuth::class) {
                    clientBuilder
                        .addInterceptor(authInterceptor)
                }

                // The value returned by configureClient is matched against API classes. A match
                // adds that family's interceptor, and with no else branch, no match adds nothing.
                when (
                    RetrofitUtil.configureClient(
                        context,
                        functionalCatalogModule,
                        resourceProvider,
                        clientBuilder,
                        GestionDesDebitsPrevusApi::class.java
                    )
                ) {
                    CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
                    CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
                    CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
                    VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(clientBuilder)
                    ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, clientBuilder)
                    AccountControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
                    BeneficiaryControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
                    ParametersControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
                    PdfControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
                    QualityCheckControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
                    ReachabilityControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
                    TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
                    CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, clientBuilder)
                }
                // Both redirect kinds are turned off before build, since the built client cannot
                // be changed afterwards.
                clientBuilder.followRedirects(false)
                clientBuilder.followSslRedirects(false)
                val okHttpClient = clientBuilder.build()

                // Registers the client built for this API under its own qualifier
                loadKoinModules(module {
                    single(
                        qualifier = RetrofitUtil.getQualifier(GestionDesDebitsPrevusApi::class.java)
                    ) {
                        okHttpClient
                    }
                })

                // The same okHttpClient instance is shared by Retrofit and the qualified binding,
                // so both see the same interceptors and settings.
                RetrofitUtil.provideRetrofitClient(
                    okHttpClient,
                    moshi,
                    config.configuration.baseUrl
                ).create(GestionDesDebitsPrevusApi::class.java)
            }
        }
    )
}
