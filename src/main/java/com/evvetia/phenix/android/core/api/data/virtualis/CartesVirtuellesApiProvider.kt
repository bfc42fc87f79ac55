/*
 * Provides the Retrofit-backed CartesVirtuellesApi to Koin. One call to invoke reads seven
 * dependencies from the scope, configures a single HTTP client builder, and builds it once. The
 * builder first gets the optional token-expiration interceptor, then authentication, then a family
 * interceptor chosen from configureClient's return, and finally has redirects switched off. The
 * resulting client is registered in Koin through CartesVirtuellesApiModule and used as the
 * transport for the service that invoke returns.
 */
package com.evvetia.phenix.android.core.api.data.virtualis

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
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
import com.evvetia.phenix.android.core.api.data.virtualis.api.CardsFlagsApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesRellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesVirtuellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.VisuelApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * As a function of Scope and ParametersHolder, this object can be given to Koin in place of a
 * definition lambda.
 */
object CartesVirtuellesApiProvider : (Scope, ParametersHolder) -> CartesVirtuellesApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CartesVirtuellesApi {
        // RetrofitUtil is the receiver here, so provideClient, configureClient and
        // provideRetrofitClient resolve on it; the block's last value, the created service, is
        // what invoke returns.
        return with(RetrofitUtil) {
            // Koin fails the whole resolution if any of these lookups has no registered
            // definition.
            val context: Context = scope.get()
            val customMoshi: com.squareup.moshi.Moshi = scope.get()
            val configurationProvider: ConfigurationProvider = scope.get()
            val functionalCatalogModule: FunctionalCatalogModules.FunctionalCatalogModule =
                scope.get()
            val authenticationInterceptor: AuthenticationInterceptor = scope.get()
            val resourceProvider: ResourceProvider = scope.get()
            val technicalLogger = scope.get<com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger>()

            val isMock = resourceProvider.fetchBoolean(R.bool.mock)
            // Every interceptor below is added to this builder, and OkHttp calls application
            // interceptors in the order they were added.
            val okHttpClientBuilder = provideClient(context, technicalLogger)
            // The comparison with CmsApi is always true here, leaving R.bool.mock as the only
            // switch. The token-expiration interceptor is added when the flag is false; pinning is
            // set by provideClient.
            if (!isMock && CartesVirtuellesApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
            }
            // This check is always true for this API, so authentication is added unconditionally,
            // after the token-expiration interceptor when that one is present.
            if (CartesVirtuellesApi::class != OidcApiNoAuth::class) {
                okHttpClientBuilder.addInterceptor(authenticationInterceptor)
            }

            // Extra client setup depending on the API family
            when (configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                okHttpClientBuilder,
                CartesVirtuellesApi::class.java
            )) {
                // configureClient gets the Java class of this API and the builder, and its result
                // is matched by equality. With no else branch, an unmatched result adds nothing.
                // The four Virtualis classes share the same interceptor.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
                // The CMS and contact branches also take resourceProvider; the other branches need
                // only the builder.
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }

            // Turning off both redirect modes means 3xx responses, HTTP-to-HTTPS ones included,
            // reach the caller instead of being followed.
            okHttpClientBuilder.followRedirects(false)
            okHttpClientBuilder.followSslRedirects(false)

            okHttpClientBuilder.build().run {
                // Registers the built client in Koin under the API's qualifier, where the sensitive
                // client (ApiRequest) looks it up
                loadKoinModules(module(moduleDeclaration = CartesVirtuellesApiModule(this@run)))
                // Retrofit binds this client, the scoped Moshi instance and the current base URL
                // into a proxy implementing CartesVirtuellesApi.
                provideRetrofitClient(
                    this,
                    customMoshi,
                    configurationProvider.configuration.baseUrl
                ).create(CartesVirtuellesApi::class.java)
            }
        }
    }
}
