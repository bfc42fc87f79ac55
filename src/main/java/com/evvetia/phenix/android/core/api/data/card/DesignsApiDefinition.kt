/*
 * Builds the Retrofit DesignsApi service for Koin. It takes shared dependencies from the scope,
 * assembles an OkHttp client with token, authentication and per-API interceptors, registers that
 * client as a Koin module and creates the service on the configured base URL. The object's
 * function type matches a Koin definition lambda, so it can be handed directly to a single or
 * factory declaration. Each invocation builds a new client and loads one more module, so every
 * resolution of the service repeats all of this work.
 */
package com.evvetia.phenix.android.core.api.data.card

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.card.api.DesignsApi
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
 * Holds no state. Every dependency comes from the scope passed to invoke, and Koin throws if any
 * of the seven requested types is not declared.
 */
internal object DesignsApiDefinition : (Scope, ParametersHolder) -> DesignsApi {

    override fun invoke(scope: Scope, params: ParametersHolder): DesignsApi {
        val retrofitUtils = RetrofitUtil

        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val config = scope.get<ConfigurationProvider>()
        val module = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authInterceptor = scope.get<AuthenticationInterceptor>()

        val resourceProvider = scope.get<ResourceProvider>()
        val logger = scope.get<TechnicalLogger>()

        // Read on every invocation; when true, the addTokenExpirationInterceptor step below is skipped.
        val mock = resourceProvider.fetchBoolean(R.bool.mock)
        // Everything in apply runs on the OkHttp builder before build(). Interceptors run in the
        // order they are added, so token expiration handling comes before the authentication
        // interceptor, which comes before anything added later in this block.
        val okHttpClient = retrofitUtils.provideClient(context, logger).apply {
            // DesignsApi and CmsApi are different interfaces, so only the mock flag decides this
            // step.
            if (!mock && DesignsApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            // DesignsApi is not OidcApiNoAuth, so this service always gets the authentication
            // interceptor.
            if (DesignsApi::class != OidcApiNoAuth::class) {
                addInterceptor(authInterceptor)
            }
            // configureClient receives the builder and the Java class. Its return value is matched
            // against the Kotlin class literals below, and a value matching none of them falls
            // into else and adds nothing more.
            val classModuleToAdd = RetrofitUtil.configureClient(context, module, resourceProvider, this, DesignsApi::class.java)
            // Extra client setup depending on the API class
            when (classModuleToAdd) {
                // The Virtualis, transfer, Contact and CMS groups each map to one helper. Only the
                // Contact and CMS helpers also take resourceProvider.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                AccountControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                BeneficiaryControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                ParametersControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                PdfControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                QualityCheckControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                ReachabilityControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)

                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
                else -> {}
            }
            // Redirects are not followed, so a 3xx response comes back to the caller unchanged
            // instead of being retried at its target.
            followRedirects(false)
            followSslRedirects(false)
        }.build()

        // Each invocation loads another module exposing the client just built as an OkHttpClient
        // single qualified by DesignsApi.
        loadKoinModules(
            module = module(moduleDeclaration = KoinModuleApiCard.DesignsRetrofitModule(okHttpClient))
        )

        // The base URL is read from the configuration at this moment, so a later configuration
        // change needs a new invocation. The same client instance backs both this service and the
        // Koin registration above.
        return retrofitUtils
            .provideRetrofitClient(okHttpClient, moshi, config.getConfiguration().baseUrl)
            .create(DesignsApi::class.java)
    }
}
