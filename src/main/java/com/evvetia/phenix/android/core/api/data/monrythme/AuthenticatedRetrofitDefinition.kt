/*
 * Builds the authenticated Retrofit service for MonRythmeApi inside a Koin definition.
 * Dependencies are pulled from the Koin scope, and RetrofitUtil supplies an OkHttp builder.
 * Interceptors are then added in a fixed order that depends on the mock flag, the API class and
 * the result of configureClient. The built client is registered in Koin under an API-specific
 * qualifier, and the same client backs the Retrofit proxy that is returned.
 */
package com.evvetia.phenix.android.core.api.data.monrythme

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.monrythme.api.MonRythmeApi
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
 * Implementing the function type (Scope, ParametersHolder) -> MonRythmeApi lets this object be
 * passed directly as a Koin definition, as MonRythmeApiDefinition does.
 */
object AuthenticatedRetrofitDefinition : (Scope, ParametersHolder) -> MonRythmeApi {

    /**
     * Creates the [MonRythmeApi] instance registered as a koin singleton.
     *
     * @param scope [Scope] the scope for the newly created instance.
     * @param parametersHolder [ParametersHolder] the parameters of the definition.
     * @return the [MonRythmeApi] instance.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MonRythmeApi {
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val modules = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()
        // The mock flag comes from the R.bool.mock resource, so it is fixed per build or resource
        // configuration rather than per call.
        val shouldMock = resourceProvider.fetchBoolean(R.bool.mock)
        // This is an OkHttpClient builder, not a client, so every step below mutates it before the
        // single build call.
        val okHttpb = RetrofitUtil.provideClient(context, technicalLogger)

        // When the mock resource is true, the addTokenExpirationInterceptor step is skipped.
        if (!shouldMock && MonRythmeApi::class != CmsApi::class) {
            // Added before the authentication interceptor, so among application interceptors it
            // runs first, since OkHttp calls them in the order they were added.
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpb)
        }
        if (MonRythmeApi::class != OidcApiNoAuth::class) {
            // Authentication is attached unless the API class is OidcApiNoAuth.
            okHttpb.addInterceptor(authenticationInterceptor)
        }
        // A result of configureClient that matches no branch leaves the builder unchanged here.
        when (RetrofitUtil.configureClient(context, modules, resourceProvider, okHttpb, MonRythmeApi::class.java)) {
            // Each Virtualis card API class maps to the same extra interceptor.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpb)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpb)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpb)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpb)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpb)
            // A comma-separated branch lets all seven transfer controller classes share one
            // interceptor call.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class,
            -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpb)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpb)
        }
        // With redirects disabled, 3xx responses are handed back to the caller instead of being
        // followed, including across HTTP and HTTPS.
        okHttpb.followRedirects(false)
        okHttpb.followSslRedirects(false)

        // The client is built only after all interceptors and redirect settings are in place;
        // later changes to the builder would not reach it.
        val okHttp = okHttpb.build()

        // Load module contenant les dependances de api
        loadKoinModules(
            module {
                // Registering the built client under an API-specific qualifier lets other code
                // resolve this exact OkHttpClient from Koin.
                single(qualifier = RetrofitUtil.getQualifier(MonRythmeApi::class.java)) { okHttp }
            },
        )
        // The base URL is read from the configuration once, at creation time, and Retrofit's
        // create returns a proxy that implements MonRythmeApi.
        return RetrofitUtil.provideRetrofitClient(
            client = okHttp,
            moshi = moshi,
            url = configurationProvider.configuration.baseUrl,
        ).create(MonRythmeApi::class.java)
    }
}
