/*
 * Builds the Retrofit implementation of HouseApi for Koin. Dependencies are pulled from the scope,
 * and RetrofitUtil provides a client builder. Interceptors are attached based on the mock flag and
 * on the class configureClient returns. Once redirects are disabled, the client is built and
 * registered in Koin under a qualifier derived from HouseApi. A Retrofit instance at the
 * configured base URL then uses the client to create the interface. Each invocation runs the full
 * sequence again, creating another client and loading another module.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.HouseApi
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
 * Because it is a function from (Scope, ParametersHolder) to HouseApi, this object can serve
 * directly as a Koin definition lambda.
 */
object HouseApiDefinition : (Scope, ParametersHolder) -> HouseApi {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HouseApi {

        // Get common dependencies
        val context = scope.get<Context>()
        // Like the Context lookup above, each get throws if the type has no Koin definition.
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // Nothing below reads this flag except the token-expiration check.
        val mock = resourceProvider.fetchBoolean(R.bool.mock)
        // Create the HTTP client builder
        val retrofitClient = RetrofitUtil.provideClient(
            context = context,
            monitor = technicalLogger
        )

        // Extra client setup outside of mock mode, except for the CMS API
        if (!mock && HouseApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, retrofitClient)
        }

        // Handle authentication, except for the unauthenticated OIDC API
        if (HouseApi::class != OidcApiNoAuth::class) {
            retrofitClient.addInterceptor(interceptor = authenticationInterceptor)
        }

        // Apply the client setup specific to the web service type
        when (RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            retrofitClient,
            HouseApi::class.java
        )) {
            // configureClient's return value selects the branch. A CardsFlagsApi result, for
            // instance, adds the Virtualis interceptor, as do the three classes after it.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(retrofitClient)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(retrofitClient)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(retrofitClient)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(retrofitClient)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, retrofitClient)
            // These seven classes all call addTransfersfedesv2Interceptor. A result matching none
            // of the listed classes goes to else and changes nothing.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(retrofitClient)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, retrofitClient)
            else -> Unit
        }

        // With both disabled, 3xx responses return to the caller rather than being followed, and
        // redirects across HTTP and HTTPS are not followed either.
        retrofitClient.followRedirects(false)
        retrofitClient.followSslRedirects(false)

        // The built client keeps the settings it had at this point, so every interceptor and
        // redirect change belongs above.
        val okHttpClient = retrofitClient.build()

        // Declare new definition for authenticate
        val module = module {
            // The lambda returns the captured client, so each lookup with this qualifier gives
            // this one instance.
            factory(RetrofitUtil.getQualifier(HouseApi::class.java)) {
                okHttpClient
            }
        }
        loadKoinModules(module)

        // with makes RetrofitUtil the receiver for provideRetrofitClient. create returns a proxy
        // whose calls go through the client registered above.
        return with(RetrofitUtil) {
            provideRetrofitClient(
                client = okHttpClient,
                moshi = moshi,
                url = configurationProvider.configuration.baseUrl
            )
        }.create(HouseApi::class.java)
    }
}
