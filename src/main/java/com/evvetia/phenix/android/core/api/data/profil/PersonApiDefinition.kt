/*
 * Builds the Retrofit implementation of PersonControllerApi for Koin. It resolves its
 * collaborators from the scope, then assembles an OkHttp client whose interceptors depend on the
 * mock flag and on the API class, and turns off redirects. The finished client is published to
 * Koin under the API's qualifier. After that, the Retrofit proxy is created on the configured base
 * URL, so anything that resolves that qualifier gets the same client the proxy uses.
 */
package com.evvetia.phenix.android.core.api.data.profil

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.profil.api.PersonControllerApi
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

/**
 * The signature matches a Koin definition that takes a scope and its parameters, so the object
 * itself can be passed to a single or factory declaration.
 */
internal object PersonApiDefinition : Function2<Scope, ParametersHolder, PersonControllerApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PersonControllerApi {
        val retrofitUtil: RetrofitUtil = RetrofitUtil
        // Each dependency is resolved from the calling scope on every invoke, so a missing
        // definition fails here, before any client is built.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()

        // Récupération du paramètre indiquant si l'on utilise des mocks.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        // OkHttp runs application interceptors in the order they are added, so the token
        // expiration interceptor, when present, runs before the authentication interceptor.
        val okHttpClientBuilder = retrofitUtil.provideClient(context, technicalLogger)
        // Hors mode mock, configuration supplémentaire du client (sauf pour le CMS).
        if (!isMock && PersonControllerApi::class != CmsApi::class) {
            // PersonControllerApi is not CmsApi, so only the mock flag decides this step: when the
            // mock resource is true, no token expiration interceptor is added.
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        if (PersonControllerApi::class != OidcApiNoAuth::class) {
            // PersonControllerApi is not OidcApiNoAuth, so the authentication interceptor is added
            // on every invoke.
            okHttpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // The API class given here is the same one whose qualifier and Retrofit proxy are used
        // below; the returned value serves only to pick an extra interceptor.
        val specificRepoClient = RetrofitUtil.configureClient(
            context,
            functionalCatalogModule,
            resourceProvider,
            okHttpClientBuilder,
            PersonControllerApi::class.java
        )

        // Configuration spécifique du client selon la classe d'API renvoyée.
        when (specificRepoClient) {
            // This when has no else branch, so a returned value that matches none of the listed
            // classes adds no extra interceptor.
            CardsFlagsApi::class ->
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesRellesApi::class ->
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            CartesVirtuellesApi::class ->
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            VisuelApi::class ->
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            ContactApi::class ->
                RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            // All seven transfer controller classes share this one branch and get the same
            // interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class ->
                RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            CmsApi::class ->
                RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
        }

        okHttpClientBuilder.apply {
            // With both flags off, a 3xx response reaches the caller unchanged instead of being
            // followed, and this includes redirects that switch between HTTP and HTTPS.
            followRedirects(false)
            followSslRedirects(false)
        }

        val client: OkHttpClient = okHttpClientBuilder.build()

        // Each invoke registers a new module that exposes this client as an OkHttpClient single
        // under this API's qualifier.
        val authenticateModule = module {
            single(RetrofitUtil.getQualifier(PersonControllerApi::class.java)) { client }
        }

        // Once the module is loaded, other definitions can resolve this same OkHttpClient with the
        // qualifier built from PersonControllerApi.
        loadKoinModules(authenticateModule)

        // The base URL is read from the configuration on each invoke, and the proxy is created on
        // the client with every interceptor already added.
        return retrofitUtil.provideRetrofitClient(
            client, moshi, configurationProvider.getConfiguration().baseUrl
        ).create(PersonControllerApi::class.java)
    }

}
