/*
 * Creates the Retrofit implementation of DematerializationControllerApi whenever Koin runs this
 * provider, taking every collaborator from the resolving scope. An OkHttp client builder is
 * assembled in a fixed order: a token-expiration interceptor outside mock builds, then the
 * authentication interceptor, then configureClient, then one extra interceptor chosen from
 * configureClient's result. Redirect following is then switched off and the client is built. The
 * finished client is handed to Koin through DematerializationControllerRetrofitModule, and the
 * same client backs the returned proxy.
 */
package com.evvetia.phenix.android.core.api.data.document

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.document.api.DematerializationControllerApi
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

/**
 * Its (Scope, ParametersHolder) function type matches the shape of a Koin definition lambda, so
 * the object can be passed where such a factory is expected.
 */
object DematerializationControllerApiProvider : (Scope, ParametersHolder) -> DematerializationControllerApi {

    /**
     * Each call resolves its dependencies again and builds a new client, Koin module and proxy.
     * Nothing is cached between calls.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DematerializationControllerApi {

        // One KClass serves both configureClient and Retrofit's create, each given its .java form.
        val apiClass = DematerializationControllerApi::class

        // scope.get() resolves by the declared type, so each of these types needs a definition in
        // the graph.
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val config: ConfigurationProvider = scope.get()
        val module: FunctionalCatalogModule = scope.get()

        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()

        // The mock switch is an Android boolean resource, so it is fixed by the resources packaged
        // in the build.
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        val clientBuilder = RetrofitUtil.provideClient(context, technicalLogger)

        // DematerializationControllerApi is not CmsApi, so the class test is always true here and
        // only the mock flag decides. Mock builds get no token-expiration interceptor.
        if (!isMock && DematerializationControllerApi::class != CmsApi::class) RetrofitUtil.addTokenExpirationInterceptor(context, clientBuilder)

        // This class is not OidcApiNoAuth either, so the authentication interceptor is always
        // added, after any token-expiration one.
        if (DematerializationControllerApi::class != OidcApiNoAuth::class) {
            clientBuilder.addInterceptor(authenticationInterceptor)
        }

        // configureClient gets the builder and the Java class. Its return value is compared below
        // to pick at most one more interceptor, and a value matching no branch adds nothing.
        RetrofitUtil.configureClient(context, module, resourceProvider, clientBuilder, apiClass.java).let {

            // All four card API classes lead to the same Virtualis interceptor. The chain stops at
            // the first match, so it is added once.
            if (it == CardsFlagsApi::class) {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            } else if (it == CartesRellesApi::class) {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            } else if (it == CartesVirtuellesApi::class) {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            } else if (it == VisuelApi::class) {
                RetrofitUtil.addVirtualisInterceptor(clientBuilder)
            } else if (it == ContactApi::class) {
                // Only the contact and CMS branches also pass the resource provider.
                RetrofitUtil.addContactInterceptor(resourceProvider, clientBuilder)
            } else if (it == AccountControllerApi::class ||
                it == BeneficiaryControllerApi::class ||
                it == ParametersControllerApi::class ||
                it == PdfControllerApi::class ||
                it == QualityCheckControllerApi::class ||
                it == ReachabilityControllerApi::class ||
                it == TransferControllerApi::class) {
                // Seven transfer API classes share this single branch and interceptor.
                RetrofitUtil.addTransfersfedesv2Interceptor(clientBuilder)
            } else if (it == CmsApi::class) RetrofitUtil.addCmsInterceptor(resourceProvider, clientBuilder)
        }

        // These calls come after configureClient, so they override any redirect setting made
        // there. A 3xx response is returned to the caller unfollowed.
        clientBuilder.followRedirects(false)
        // OkHttp keeps a separate flag for redirects between HTTP and HTTPS, and it is turned off
        // too.
        clientBuilder.followSslRedirects(false)

        // The built client keeps the interceptors added up to now. Later changes to clientBuilder
        // would not reach it.
        val client = clientBuilder.build()

        // Exposes the built client to Koin for later injection
        loadKoinModules(org.koin.dsl.module(moduleDeclaration = DematerializationControllerRetrofitModule(client)))

        // Retrofit is given the same client, the scope's Moshi and the base URL read from
        // configuration at this call. create() returns a proxy that implements the interface.
        return RetrofitUtil.provideRetrofitClient(
            client,
            moshi,
            config.configuration.baseUrl
        ).create(apiClass.java)
    }
}
