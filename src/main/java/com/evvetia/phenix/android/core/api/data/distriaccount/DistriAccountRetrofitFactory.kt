/*
 * Builds the Retrofit proxy for DistriAccountApi from dependencies resolved in a Koin scope. A
 * single OkHttp client builder is set up in steps: the base client from provideClient,
 * token-expiration and authentication interceptors, configuration from the functional catalogue,
 * one interceptor chosen by type, and redirects turned off. It is then built, registered in Koin
 * under this API's qualifier, and wrapped in Retrofit with Moshi and the configured base URL.
 * Every builder change must happen before build, because the built client is fixed.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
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

/**
 * Implements the Koin definition function type, so an instance can be called directly with a
 * definition's scope and parameters.
 */
internal class DistriAccountRetrofitFactory : (Scope, ParametersHolder) -> DistriAccountApi {

    /**
     * The parameters holder is never read; every input comes from the scope, so each requested
     * type must already be registered in Koin or resolution fails.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DistriAccountApi {
        val retrofitUtil = RetrofitUtil

        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()

        val clazz = DistriAccountApi::class.java

        val resourceProvider = scope.get<ResourceProvider>()

        val technicalLogger = scope.get<TechnicalLogger>()

        // The mock flag comes from a boolean resource; when it is true, the token-expiration
        // interceptor is not added.
        val isMocked = resourceProvider.fetchBoolean(com.evvetia.phenix.android.core.api.R.bool.mock)
        val clientBuilder: OkHttpClient.Builder =
            retrofitUtil.provideClient(context, technicalLogger)
        if (!isMocked && clazz !== CmsApi::class.java) {
            RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)
        }
        if (clazz !== OidcApiNoAuth::class.java) {
            clientBuilder.addInterceptor(authenticationInterceptor)
        }

        // configureClient gets the builder and the API class and returns a type, which alone
        // decides the extra interceptor below; any interceptors added there come after whatever it
        // adds.
        val type = RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, clientBuilder, clazz)

        // The Virtualis types, contact, the transfers controller types and CMS each get their own
        // interceptor; any other type leaves the builder unchanged.
        when (type) {
            CardsFlagsApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            }
            CartesRellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            }
            CartesVirtuellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            }
            VisuelApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            }
            ContactApi::class -> {
                RetrofitUtil.addContactInterceptor(resourceProvider, clientBuilder)
            }
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> {
                RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
            }
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, clientBuilder)
            else -> {
                // Do nothing
            }
        }

        // Redirects are never followed by this client
        clientBuilder.followRedirects(false)
        clientBuilder.followSslRedirects(false)

        // Building freezes the configuration, so all interceptor and redirect settings have to be
        // made above this line.
        val client = clientBuilder.build()

        // Expose the built client in Koin under the qualifier of this API
        loadKoinModules(module {
            // The qualifier is derived from the API class, so other definitions can fetch this
            // exact client instead of an unqualified OkHttpClient.
            val qualifier = RetrofitUtil.getQualifier(DistriAccountApi::class.java)
            single<OkHttpClient>(qualifier) { client }
        })

        // Retrofit reuses the same built client and gets Moshi; the base URL is read once here,
        // when the proxy is created.
        return retrofitUtil.provideRetrofitClient(
            client,
            moshi,
            configurationProvider.getConfiguration().baseUrl
        ).create(DistriAccountApi::class.java)
    }

    companion object {
        /**
         * One shared, stateless instance serves as the definition function, so a resolve does not
         * create a new factory.
         */
        val factory = DistriAccountRetrofitFactory()
    }
}
