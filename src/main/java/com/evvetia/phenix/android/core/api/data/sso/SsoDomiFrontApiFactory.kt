/*
 * Builds the Retrofit implementation of SsoDomiFrontApi from dependencies resolved in the Koin
 * scope. It starts from RetrofitUtil's base OkHttp builder and adds the token-expiration and
 * authentication interceptors. Per-API configuration then adds service-specific interceptors,
 * redirect following is turned off, and the client is built. The built OkHttpClient is also
 * published to Koin under a qualifier for the API class, and that same client backs the returned
 * Retrofit proxy. Every dependency must be registered in the scope before invoke runs, since each
 * scope.get fails when its type has no definition.
 */
package com.evvetia.phenix.android.core.api.data.sso

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.sso.api.SsoDomiFrontApi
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Implements the Koin definition function type, so the object can be called with a scope and
 * parameters just like a definition lambda.
 */
object SsoDomiFrontApiFactory : (Scope, ParametersHolder) -> SsoDomiFrontApi {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SsoDomiFrontApi {
        val util = RetrofitUtil
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalog: FunctionalCatalogModules.FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // Read from an Android boolean resource; when true, the token-expiration interceptor is
        // skipped, and this is the flag's only use here.
        val mockActivated = resourceProvider.fetchBoolean(R.bool.mock)
        val client = util.provideClient(context, technicalLogger).apply {
            if (!mockActivated && SsoDomiFrontApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }

            if (SsoDomiFrontApi::class != OidcApiNoAuth::class) {
                addInterceptor(authenticationInterceptor)
            }

            // Per-API client tuning, keyed on the resolved API class
            when (RetrofitUtil.configureClient(context, functionalCatalog, resourceProvider, this, SsoDomiFrontApi::class.java)) {
                // The value of the when is discarded, because each branch only mutates the
                // builder; any value that matches no listed class leaves the builder as
                // configured.
                CardsFlagsApi::class -> apply {
                    RetrofitUtil.addVirtualisInterceptor(this)
                }
                CartesRellesApi::class -> apply {
                    RetrofitUtil.addVirtualisInterceptor(this)
                }
                CartesVirtuellesApi::class -> apply {
                    RetrofitUtil.addVirtualisInterceptor(this)
                }
                VisuelApi::class -> apply {
                    RetrofitUtil.addVirtualisInterceptor(this)
                }
                ContactApi::class -> apply {
                    RetrofitUtil.addContactInterceptor(
                        resourceProvider,
                        this
                    )
                }
                // All seven transfer controller APIs share the same interceptor.
                AccountControllerApi::class, BeneficiaryControllerApi::class,
                ParametersControllerApi::class, PdfControllerApi::class,
                QualityCheckControllerApi::class, ReachabilityControllerApi::class,
                TransferControllerApi::class -> apply { RetrofitUtil.addTransfersfedesv2Interceptor(this) }
                CmsApi::class -> apply {
                    RetrofitUtil.addCmsInterceptor(resourceProvider, this)
                }
                else -> this
            }
        }.apply {
            // These calls are set after the per-API setup, so they override any redirect setting
            // made above; 3xx responses, including http/https switches, are returned to the caller
            // instead of being followed.
            followRedirects(false)
            followSslRedirects(false)
        }.build()

        // Publishes the built client as a Koin singleton under the API class's qualifier, so other
        // code can resolve this exact instance; because this runs on every invoke, repeat calls
        // load the module again.
        loadKoinModules(
            module {
                single(util.getQualifier(SsoDomiFrontApi::class.java)) {
                    client
                }
            }
        )

        // Retrofit uses the same client and the given Moshi; the base URL is read from the
        // configuration once, when this API instance is created.
        return util.provideRetrofitClient(
            client, moshi,
            configurationProvider.configuration.baseUrl
        ).create(SsoDomiFrontApi::class.java)
    }
}
