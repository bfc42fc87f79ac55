/*
 * Builds a Retrofit implementation of CategorisationHashtagsApi from dependencies resolved out of
 * a Koin scope. invoke takes an OkHttp builder from RetrofitUtil and adds the token-expiration,
 * authentication and any API-specific interceptors. It then turns redirects off, builds the
 * client, registers the built client as a qualified Koin single and creates the Retrofit service
 * against the configured base URL. The client has to be built before the Koin registration and the
 * Retrofit creation, because both use the built instance rather than the builder.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationHashtagsApi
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

import okhttp3.OkHttpClient

import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The function type (Scope, ParametersHolder) -> CategorisationHashtagsApi has the shape of a Koin
 * definition lambda, so this object can be passed where Koin expects a definition.
 */
class PfmApiClientFactory : (Scope, ParametersHolder) -> CategorisationHashtagsApi {

    companion object {
        /**
         * One shared instance with no fields; each invoke still builds a new OkHttp client and a
         * new service.
         */
        val instance = PfmApiClientFactory()
    }

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategorisationHashtagsApi {
        val context = scope.get<Context>()
        val jsonAdapter = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()
        // Mock mode comes from a boolean resource. It only decides whether the token-expiration
        // interceptor is added.
        val isMockEnable = resourceProvider.fetchBoolean(R.bool.mock)

        // This is a builder, not a finished client. Interceptors and redirect settings are added
        // to it before build() is called.
        val okHttpClient = RetrofitUtil.provideClient(context, technicalLogger)

        // The two class literals differ, so this test depends only on the mock flag. Outside mock
        // mode the token-expiration interceptor is added first, ahead of the authentication
        // interceptor.
        if (!isMockEnable && CategorisationHashtagsApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClient)
        }

        // CategorisationHashtagsApi is not OidcApiNoAuth, so the authentication interceptor is
        // always added here.
        if (CategorisationHashtagsApi::class != OidcApiNoAuth::class) {
            okHttpClient.addInterceptor(authenticationInterceptor)
        }

        val api = RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            okHttpClient,
            CategorisationHashtagsApi::class.java
        )

        // API-specific client configuration
        when (api) {
            // Each branch compares the value returned by configureClient with a service class and
            // adds that family's interceptor to the same builder. When no branch matches, no extra
            // interceptor is added.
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
            ContactApi::class -> RetrofitUtil.addContactInterceptor(
                resourceProvider,
                okHttpClient
            )
            // All seven transfer controller classes share one interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(
                okHttpClient
            )
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(
                resourceProvider,
                okHttpClient
            )
        }
        // Neither HTTP nor HTTPS redirects are followed, so a 3xx response reaches the caller as
        // it is and is not replayed against another location.
        okHttpClient.followRedirects(false)
        okHttpClient.followSslRedirects(false)

        // The client is built once here. The same instance is registered in Koin and passed to
        // Retrofit.
        val builtOkHttpClient = okHttpClient.build()

        // Each invoke loads a module that binds the built client under the qualifier RetrofitUtil
        // derives from the service class, so other code can resolve this exact client.
        loadKoinModules(
            module {
                single(RetrofitUtil.getQualifier(CategorisationHashtagsApi::class.java)) { builtOkHttpClient }
            }
        )

        // The base URL is read from the configuration at call time. The interface paths start with
        // "/", so Retrofit resolves them against the host and replaces any path part of the base
        // URL.
        val retrofit = RetrofitUtil.provideRetrofitClient(
            builtOkHttpClient,
            jsonAdapter,
            configurationProvider.getConfiguration().baseUrl
        )

        // Retrofit generates the implementation from the interface's HTTP annotations.
        return retrofit.create(CategorisationHashtagsApi::class.java)
    }
}
