package com.evvetia.phenix.android.core.api.data.operation

import android.content.Context
import androidx.activity.result.d
import androidx.appcompat.app.v
import androidx.appcompat.view.f
import androidx.constraintlayout.core.widgets.analyzer.e
import androidx.fragment.app.a
import androidx.fragment.app.o
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.operation.api.GestionDesDebitsPrevusApi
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

internal object KoinModuleApiOperation {

    val modules: List<Module> = listOf(
        module {
            // As a single, this body runs once on first resolution, so the client is built and
            // registered only once.
            single<GestionDesDebitsPrevusApi> {
                val context = get<Context>()
                val moshi = get<Moshi>()
                val config = get<ConfigurationProvider>()
                val functionalCatalogModule = get<FunctionalCatalogModules.FunctionalCatalogModule>()
                val authInterceptor = get<AuthenticationInterceptor>()
                val resourceProvider = get<ResourceProvider>()
                val technicalLogger = get<TechnicalLogger>()

                val mock = resourceProvider.fetchBoolean(R.bool.mock)
                val clientBuilder = RetrofitUtil.provideClient(context, technicalLogger)
                // The two classes always differ, so this step runs whenever the mock flag is off.
                if (!mock && GestionDesDebitsPrevusApi::class != CmsApi::class) {
                    f.j(context, clientBuilder)
                }
                // These classes always differ too, so the authentication interceptor is always
                // added.
                if (GestionDesDebitsPrevusApi::class != OidcApiNoAuth::class) {
                    clientBuilder
                        .addInterceptor(authInterceptor)
                }

                // With no else branch, a result that matches none of these classes adds nothing to
                // the builder.
                when (
                    d.k(
                        context,
                        functionalCatalogModule,
                        resourceProvider,
                        clientBuilder,
                        GestionDesDebitsPrevusApi::class.java
                    )
                ) {
                    CardsFlagsApi::class -> v.o(clientBuilder)
                    CartesRellesApi::class -> v.o(clientBuilder)
                    CartesVirtuellesApi::class -> v.o(clientBuilder)
                    VisuelApi::class -> v.o(clientBuilder)
                    ContactApi::class -> o.l(resourceProvider, clientBuilder)
                    AccountControllerApi::class -> e.p(clientBuilder)
                    BeneficiaryControllerApi::class -> e.p(clientBuilder)
                    ParametersControllerApi::class -> e.p(clientBuilder)
                    PdfControllerApi::class -> e.p(clientBuilder)
                    QualityCheckControllerApi::class -> e.p(clientBuilder)
                    ReachabilityControllerApi::class -> e.p(clientBuilder)
                    TransferControllerApi::class -> e.p(clientBuilder)
                    CmsApi::class -> a.y(resourceProvider, clientBuilder)
                }
                // Redirects are off for plain and TLS hops, so 3xx responses reach the caller and
                // are not followed.
                clientBuilder.followRedirects(false)
                clientBuilder.followSslRedirects(false)
                // Build only after every step above, because changes to the builder later do not
                // reach this client.
                val okHttpClient = clientBuilder.build()

                // Registers the client built for this API under its own qualifier
                loadKoinModules(module {
                    // The client registered here is the same instance that Retrofit uses below.
                    single(
                        qualifier = RetrofitUtil.getQualifier(GestionDesDebitsPrevusApi::class.java)
                    ) {
                        okHttpClient
                    }
                })

                // The base URL is read from the configuration once, when this single is first
                // created.
                RetrofitUtil.provideRetrofitClient(
                    okHttpClient,
                    moshi,
                    config.configuration.baseUrl
                ).create(GestionDesDebitsPrevusApi::class.java)
            }
        }
    )
}
