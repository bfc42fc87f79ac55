/*
 * Resolves its dependencies from a Koin scope and turns them into a ready EligibilityApi Retrofit
 * service. The steps run in a fixed order. It reads the mock flag and builds an HTTP client with
 * token-expiration, authentication and family-specific interceptors. It then switches off
 * redirects, registers the built client in Koin, and creates the Retrofit service with Moshi and
 * the configured base URL. Every invocation repeats the whole sequence, and parametersHolder is
 * never read.
 */
package com.evvetia.phenix.android.core.api.data.cashback

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cashback.api.EligibilityApi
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
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Implementing the function type (Scope, ParametersHolder) -> EligibilityApi lets this object be
 * passed directly as a Koin definition lambda, with invoke receiving the requesting scope.
 */
object EligibilityApiProvider : (Scope, ParametersHolder) -> EligibilityApi {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EligibilityApi {
        val util = RetrofitUtil
        // Each scope.get throws if its type has no definition, so all seven dependencies fetched
        // below must already be declared in Koin when EligibilityApi is resolved.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val functionalCatalog =
            scope.get<ConfigurationProvider>()
        val functionalModule =
            scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val logger = scope.get<TechnicalLogger>()
        // The mock flag comes from a boolean resource, so it is fixed by the resources the app is
        // built with and is not switched at runtime.
        val shouldMock = resourceProvider.fetchBoolean(R.bool.mock)
        val client = util.provideClient(context, logger).apply {
            // Both sides of the class comparison are literals, so only the mock flag changes the
            // outcome between calls; for example, with mock set to true no token-expiration
            // interceptor is added, and authentication is the first interceptor added here.
            if (!shouldMock && EligibilityApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            if (EligibilityApi::class != OidcApiNoAuth::class) {
                addInterceptor(authenticationInterceptor)
            }
            // Extra client setup depending on the API family
            when (RetrofitUtil.configureClient(context, functionalModule, resourceProvider, this, EligibilityApi::class.java)) {
                // configureClient gets the builder itself and returns the value this when matches;
                // a result that matches no branch adds nothing more, because the when has no else.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
            }
            // Set after all interceptors: redirect responses reach the caller unfollowed, and
            // followSslRedirects(false) also blocks redirects that switch between HTTP and HTTPS.
            followRedirects(false)
            followSslRedirects(false)
        }.build()
        // Registers the built client as a single in a new module on every invocation, so other
        // Koin definitions can resolve this same client instance.
        loadKoinModules(module { single { client } })
        // The base URL is read from the configuration on each call, not captured once.
        return util
            .provideRetrofitClient(client, moshi, functionalCatalog.getConfiguration().baseUrl)
            .create(EligibilityApi::class.java)
    }
}
