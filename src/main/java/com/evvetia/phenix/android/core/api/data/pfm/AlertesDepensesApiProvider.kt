/*
 * Builds the Retrofit implementation of AlertesDepensesApi from dependencies held in a Koin scope.
 * invoke resolves its collaborators from the scope, gets an HTTP client builder from RetrofitUtil,
 * and adds interceptors chosen by the mock resource flag and by the API class.
 * RetrofitUtil.configureClient then picks any further per-API customisation, and the client is
 * built with redirects turned off. The finished client is loaded into Koin through
 * AlertesDepensesApiOkHttpModule before the Retrofit service is created on the configured base
 * URL. Every call repeats the whole sequence, producing a new client and loading a new module.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.pfm.api.AlertesDepensesApi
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

import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Implementing Function2<Scope, ParametersHolder, AlertesDepensesApi> gives the object the same
 * shape as a Koin definition lambda, so it can be passed wherever such a definition is expected.
 */
object AlertesDepensesApiProvider : Function2<Scope, ParametersHolder, AlertesDepensesApi> {

    /**
     * The suppression silences the static-analysis complexity rule that the many-branch when below
     * would otherwise trigger.
     */
    @Suppress("ComplexMethod")
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlertesDepensesApi {
        // get the instances needed
        val context: Context = scope.get()
        // Each scope.get resolves from the Koin scope and throws a Koin exception if no definition
        // exists, so all these types must be declared before this provider runs.
        val moshi: Moshi = scope.get()
        val configuration = scope.get<ConfigurationProvider>()
        val moduleProvider = scope.get<FunctionalCatalogModule>()
        val authInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()

        // Read on every invocation; when true, the token-expiration step below is skipped.
        val mock = resourceProvider.fetchBoolean(com.evvetia.phenix.android.core.api.R.bool.mock)

        // create the http client in order to call the api
        val httpClientBuilder = RetrofitUtil.provideClient(
            context,
            technicalLogger
        )
        // Not applied in mock mode nor for cms api
        if (!mock && AlertesDepensesApi::class != CmsApi::class) {
            // Runs only when mock is false and the API class differs from CmsApi. It is called
            // before the authentication interceptor is added, so anything it registers on the
            // builder comes earlier in the chain.
            RetrofitUtil.addTokenExpirationInterceptor(context, httpClientBuilder)
        }

        // The authentication interceptor is left out only for OidcApiNoAuth; every other API class
        // gets it.
        if (AlertesDepensesApi::class != OidcApiNoAuth::class) {
            // Add the authentication interceptor
            httpClientBuilder.addInterceptor(authInterceptor)
        }

        //////////////////////////////////////////////
        // Customization needed for some api

        when (RetrofitUtil.configureClient(context, moduleProvider, resourceProvider, httpClientBuilder, AlertesDepensesApi::class.java)) {
            // configureClient receives the builder and the API's Java class, and its return value
            // selects a branch. With no else branch, a value that matches none of the listed
            // classes adds nothing more.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(httpClientBuilder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, httpClientBuilder)
            // All seven transfer controller classes share this one branch and get the same
            // transfers interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> {
                RetrofitUtil.addTransfersfedesv2Interceptor(httpClientBuilder)
            }
            // Like the contact branch, the CMS branch also passes the resource provider.
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, httpClientBuilder)
        }

        //////////////////////////////////////////////

        // disable redirects and build the client
        val okHttpClient = httpClientBuilder
            .followRedirects(false)
            .followSslRedirects(false)
            .build()

        // insert the client into the koin context
        loadKoinModules(module(moduleDeclaration = AlertesDepensesApiOkHttpModule(okHttpClient)))

        // The client was loaded into Koin before this call, so it stays registered even if service
        // creation throws. Redirects are off, so 3xx responses reach the service's callers instead
        // of being followed. The base URL is read from the configuration at call time, so only
        // services created later see a changed configuration.
        return RetrofitUtil.provideRetrofitClient(
            okHttpClient,
            moshi,
            configuration.getConfiguration().baseUrl
        ).create(AlertesDepensesApi::class.java)
    }
}
