/*
 * Builds the Retrofit implementation of ExternalAccountApi from dependencies taken out of the Koin
 * scope. It starts an OkHttp builder, adds the token-expiration and authentication interceptors,
 * and asks RetrofitUtil.configureClient for a class that selects one extra service-specific
 * interceptor. It then turns off redirects and builds the client. The built client is registered
 * in Koin under a qualifier derived from ExternalAccountApi, and the same instance backs the
 * Retrofit service aimed at the configured base URL. Every interceptor has to be added before
 * build, because the builder's settings are fixed once the client exists.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.externalaccount.api.ExternalAccountApi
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

@Suppress("RemoveExplicitTypeArguments")
object ExternalAccountApiProvider {

    operator fun invoke(scope: Scope, params: ParametersHolder) =
        with(scope) {

            val retrofitUtil = RetrofitUtil
            val context = get<Context>()
            val moshi = get<Moshi>()
            val configurationProvider = get<ConfigurationProvider>()
            val functionalCatalog = get<FunctionalCatalogModules.FunctionalCatalogModule>()
            val interceptor = get<AuthenticationInterceptor>()
            val resourceProvider = get<ResourceProvider>()
            val technicalLogger = get<TechnicalLogger>()

            // The mock flag comes from a boolean resource; when it is true, the token-expiration
            // interceptor is skipped.
            val isMock = resourceProvider.fetchBoolean(R.bool.mock)
            // provideClient returns a builder rather than a finished client, so the steps below
            // keep changing it until build is called.
            var okHttpClient = retrofitUtil.provideClient(context = context, technicalLogger)
            if (!isMock && (ExternalAccountApi::class != CmsApi::class)) {
                RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClient)
            }
            // Attaches the shared AuthenticationInterceptor from the scope after the
            // token-expiration one, so it runs later in the application interceptor chain.
            if (ExternalAccountApi::class != OidcApiNoAuth::class) {
                okHttpClient.addInterceptor(interceptor)
            }
            // The returned class picks the extra interceptor below; a class that matches no branch
            // adds nothing, because the when has no else.
            val apiClass = RetrofitUtil.configureClient(context, functionalCatalog, resourceProvider, okHttpClient, ExternalAccountApi::class.java)

            when (apiClass) {
                CardsFlagsApi::class -> {
                    RetrofitUtil.addVirtualisInterceptor(okHttpClient)
                }
                CartesRellesApi::class -> {
                    RetrofitUtil.addVirtualisInterceptor(okHttpClient)
                }
                CartesVirtuellesApi::class -> {
                    RetrofitUtil.addVirtualisInterceptor(okHttpClient)
                }
                VisuelApi::class -> {
                    RetrofitUtil.addVirtualisInterceptor(okHttpClient)
                }
                ContactApi::class -> {
                    RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClient)
                }
                // All seven transfer controller APIs share one interceptor.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> {
                    RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClient)
                }
                CmsApi::class -> {
                    RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClient)
                }
            }

            // With both kinds of redirect turned off, 3xx responses reach the caller unchanged
            // instead of being followed.
            okHttpClient.followRedirects(false)
            okHttpClient.followSslRedirects(false)
            val okHttpClientDefine = okHttpClient.build()

            // Registers the built client under this API's qualifier
            loadKoinModules(module {
                // The qualifier from getQualifier keeps this client apart from other APIs'
                // clients; loadKoinModules runs on each invoke, and the single hands back the
                // client built above.
                single<OkHttpClient>(retrofitUtil.getQualifier(ExternalAccountApi::class.java)) { okHttpClientDefine }
            })

            // This is the same built client as the one registered, so calls through the service
            // and lookups through the qualified Koin entry share one client instance.
            val retrofit = retrofitUtil.provideRetrofitClient(
                client = okHttpClientDefine,
                moshi = moshi,
                url = configurationProvider.configuration.baseUrl,
            )
            // Retrofit generates the ExternalAccountApi implementation that invoke returns.
            retrofit.create(ExternalAccountApi::class.java)
        }
}
