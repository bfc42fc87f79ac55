/*
 * Builds the Retrofit implementation of ContractsControllerApi when Koin first resolves it. It
 * reads its collaborators from the Koin scope, assembles an OkHttpClient builder with interceptors
 * chosen by flags and by service class, and turns off redirects. It then registers the finished
 * client back into Koin through ContractsApiModule before it returns the Retrofit proxy. That
 * proxy and the registered client share the same OkHttpClient instance.
 */
package com.evvetia.phenix.android.core.api.data.distridonation

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.distridonation.api.ContractsControllerApi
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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

internal object ContractsApiProvider : (Scope, ParametersHolder) -> ContractsControllerApi {
    /**
     * Each of these must already be defined in Koin, or scope.get throws while this API is being
     * resolved.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContractsControllerApi {
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val catalogLibrary = scope.get<FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // The R.bool.mock resource is read as the switch for the token-expiration interceptor
        // below.
        val bypassSsl = resourceProvider.fetchBoolean(R.bool.mock)

        val httpClientBuilder: OkHttpClient.Builder =
            RetrofitUtil.provideClient(context, technicalLogger)

        httpClientBuilder.apply {
            // Not applied for the mock service nor for the CMS API
            if (!bypassSsl && ContractsControllerApi::class != CmsApi::class) {
                // This is added only when the mock flag is false and the service class differs
                // from CmsApi.
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }

            // OIDC bypass authentication
            if (ContractsControllerApi::class != OidcApiNoAuth::class) {
                // The authentication interceptor is skipped only for OidcApiNoAuth, and it is
                // added after any token-expiration interceptor, so it comes later in the builder's
                // interceptor list.
                addInterceptor(authenticationInterceptor)
            }

            // Service-specific setup, chosen from the resolved service class
            when (RetrofitUtil.configureClient(
                context,
                catalogLibrary,
                resourceProvider,
                this,
                ContractsControllerApi::class.java
            )) {
                // Four Virtualis card and visual services share the same interceptor, and each of
                // them is listed separately.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                // All seven transfer controllers fall into one branch and get the same
                // interceptor.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
            }

            // Redirects are never followed
            followRedirects(false)
            followSslRedirects(false)
        }

        // The client is built once here, and the same instance goes both to Koin and to Retrofit
        // below.
        val okHttpClient = httpClientBuilder.build()

        // Registers this exact client under the ContractsControllerApi qualifier, so other code
        // can get it from Koin. Because the API is declared as a single, this registration happens
        // once per Koin context.
        loadKoinModules(module(moduleDeclaration = ContractsApiModule(okHttpClient)))

        // Retrofit uses the shared client, Moshi for conversion and the base URL from the current
        // configuration, then builds the interface proxy.
        return RetrofitUtil.provideRetrofitClient(
            okHttpClient,
            moshi,
            configurationProvider.getConfiguration().baseUrl
        )
            .create(ContractsControllerApi::class.java)
    }
}
