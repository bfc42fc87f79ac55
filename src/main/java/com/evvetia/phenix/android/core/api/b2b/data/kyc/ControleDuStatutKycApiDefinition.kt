/*
 * Builds the Retrofit service for ControleDuStatutKycDUnePersonneApi when Koin resolves it,
 * because the object is a function from a Koin Scope and ParametersHolder to that API. invoke
 * takes its dependencies from the scope and builds an HTTP client whose interceptors depend on the
 * mock flag and on the API class. It loads that client into Koin under the qualifier from
 * RetrofitUtil.getQualifier, then combines it with Moshi and the configured base URL in
 * RetrofitUtil.provideRetrofitClient to create the API. The ParametersHolder argument is not read.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.ControleDuStatutKycDUnePersonneApi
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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import com.squareup.moshi.Moshi
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * A stateless singleton used as the definition lambda, so every call to invoke builds a new client
 * and service.
 */
internal object ControleDuStatutKycApiDefinition : (Scope, ParametersHolder) -> ControleDuStatutKycDUnePersonneApi {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ControleDuStatutKycDUnePersonneApi {
        // Each scope.get() resolves by type, so all seven types must be registered in Koin or
        // resolution fails before any client is built.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()

        // Read from a boolean resource on each invoke; when true, the token-expiration interceptor
        // is left out.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        // Interceptors added in this block run in the order they are added, so token-expiration
        // handling comes before authentication, and both come before any API-specific interceptor.
        val clientConfiguration = RetrofitUtil.provideClient(context, technicalLogger).apply {
            // Skipped when the module is mocked
            if (!isMock && ControleDuStatutKycDUnePersonneApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            // Every API except the unauthenticated OIDC one goes through the authentication interceptor
            if (ControleDuStatutKycDUnePersonneApi::class != OidcApiNoAuth::class) {
                addInterceptor(authenticationInterceptor)
            }
            // Resolves the API class that selects the extra client setup below
            val apiClass = RetrofitUtil.configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                this,
                ControleDuStatutKycDUnePersonneApi::class.java
            )
            // This when is a statement with no else branch, so an apiClass that matches none of
            // the listed classes leaves the client without an extra interceptor. The four card
            // APIs share one interceptor, and the seven transfer controller APIs share another.
            when (apiClass) {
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
            // Redirects are never followed
            followRedirects(false)
            followSslRedirects(false)
        }.build()

        //Authentication module implementation
        loadKoinModules(module { single(RetrofitUtil.getQualifier(ControleDuStatutKycDUnePersonneApi::class.java)) { clientConfiguration } })

        // Backs this Retrofit instance with the same client that was just loaded into Koin, so
        // calls made through the created API carry its interceptors and do not follow redirects.
        // The base URL is read from configurationProvider each time invoke runs.
        return RetrofitUtil.provideRetrofitClient(
            clientConfiguration,
            moshi,
            configurationProvider.configuration.baseUrl
        )
            .create(ControleDuStatutKycDUnePersonneApi::class.java)
    }
}
