/*
 * Creates the BeneficiariesApiApi Retrofit service when Koin resolves it. Dependencies come from
 * the given scope, and an OkHttp builder then gains token-expiration and authentication
 * interceptors, plus one chosen by the class that RetrofitUtil.configureClient returns, and has
 * redirect following disabled. The built client is both published through a newly loaded Koin
 * module keyed by a qualifier for this interface and handed to Retrofit with the configured base
 * URL. Nothing is cached, so every invocation yields a separate client and module.
 */
package com.evvetia.phenix.android.core.api.data.virement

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
import com.evvetia.phenix.android.core.api.data.virement.api.BeneficiariesApiApi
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
 * Implements the Koin definition function type, letting the object stand in directly for a
 * definition lambda.
 */
internal object BeneficiariesApiDefinition : Function2<Scope, ParametersHolder, BeneficiariesApiApi> {

    /**
     * The result is Retrofit's generated implementation of BeneficiariesApiApi, built over the
     * same OkHttpClient that this method registers in Koin.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BeneficiariesApiApi {
        // Retrieve dependencies
        val context = scope.get<Context>()
        // Handed to provideRetrofitClient together with the built client and base URL.
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        // Only configureClient reads the functional catalog.
        val functionalCatalog = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // Mock client
        val isMockModuleEnable = resourceProvider.fetchBoolean(R.bool.mock)
        // Every later step configures this one builder in place, and build() is called only after
        // all interceptors and redirect settings are applied.
        val okHttpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger)

        // Skipped when mocked or for the CMS API
        if (!isMockModuleEnable &&
            BeneficiariesApiApi::class != CmsApi::class
        ) {
            // Skipped when the mock boolean resource is true, so mocked builds run without
            // token-expiration handling.
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        if (BeneficiariesApiApi::class != OidcApiNoAuth::class) {
            // Registered after the token-expiration interceptor, which therefore comes before it
            // in the chain.
            okHttpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // Only the returned value drives this when: the branches cover the Virtualis card
        // interfaces, Contact, the transfer controllers and CMS, and any other result leaves the
        // builder unchanged.
        when (RetrofitUtil.configureClient(context, functionalCatalog, resourceProvider, okHttpClientBuilder, BeneficiariesApiApi::class.java)) {
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            // Unlike the Virtualis helper, the Contact and CMS helpers also take the resource
            // provider.
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            CmsApi::class -> {
                RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }
        }

        // Disable HTTP and SSL redirects
        okHttpClientBuilder.followRedirects(false)
        // Both redirect flags are false, so OkHttp hands redirect responses back to Retrofit
        // unchanged.
        okHttpClientBuilder.followSslRedirects(false)

        // HTTP client
        val okHttpClient = okHttpClientBuilder.build()

        // Charger un nouveau module koin associé
        loadKoinModules(
            module { single(RetrofitUtil.getQualifier(BeneficiariesApiApi::class.java)) { okHttpClient } }
        )

        // Retourne l'API
        return RetrofitUtil.provideRetrofitClient(
            okHttpClient,
            moshi,
            configurationProvider.getConfiguration().baseUrl
        )
            .create(BeneficiariesApiApi::class.java)
    }
}
