/*
 * Builds a ComptesApi Retrofit service each time Koin calls this factory. It pulls its
 * dependencies from the scope, then adds to the builder from RetrofitUtil.provideClient, in this
 * order: the token-expiration interceptor (unless mock is on), the authentication interceptor,
 * configureClient's setup and any API-family interceptor. The builder is then built with redirects
 * off. The client is registered in Koin under a qualifier derived from ComptesApi, and a Retrofit
 * instance over that client, Moshi and the configured base URL creates the service.
 */
package com.evvetia.phenix.android.core.api.data.domi

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.domi.api.ComptesApi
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
 * Koin definition for [ComptesApi] creation.
 */
internal object ComptesApiFactory : Function2<Scope, ParametersHolder, ComptesApi> {

    /**
     * [ComptesApi] client creation.
     *
     * @param scope Koin [Scope]
     * @param parametersHolder Koin [ParametersHolder]
     * @return [ComptesApi] instance
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ComptesApi {
        // Each lookup resolves from the scope passed in, and Koin's get throws when a type has no
        // definition, so all seven types must be declared before this factory runs.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val currentFunctionalCatalogModule = scope.get<FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()
        // Read from the R.bool.mock resource on each invoke; true skips addTokenExpirationInterceptor.
        val isMockEnabled = resourceProvider.fetchBoolean(R.bool.mock)
        // The apply block changes the builder that provideClient returns; no client is built until
        // every interceptor and configureClient have been applied.
        return RetrofitUtil.provideClient(
            context = context,
            monitor = technicalLogger
        ).apply {
            // Both class comparisons are fixed for this factory: ComptesApi never equals CmsApi,
            // so only isMockEnabled decides whether addTokenExpirationInterceptor runs.
            if (!isMockEnabled && ComptesApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            // This comparison is fixed like the CmsApi one above: ComptesApi is not OidcApiNoAuth,
            // so the authentication interceptor is always added, after any token-expiration
            // interceptor.
            if (ComptesApi::class != OidcApiNoAuth::class) {
                addInterceptor(authenticationInterceptor)
            }
            // apiClass comes from configureClient, not from ComptesApi directly; the when below compares that
            // result and has no else, so an unmatched value gets no extra setup.
            val apiClass = RetrofitUtil.configureClient(
                    context,
                    currentFunctionalCatalogModule,
                    resourceProvider,
                    this,
                ComptesApi::class.java,
            )
            // Extra client setup depending on the API family
            when (apiClass) {
                // The four virtualis card classes each lead to the same addVirtualisInterceptor
                // call; which branch runs depends only on what configureClient returned.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                // The seven transfersfedesv2 controller classes share one branch and one
                // interceptor.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
            }
        }.followRedirects(false).followSslRedirects(false).build().let {
            // The builder was built with redirect and SSL-redirect following off, so 3xx responses
            // reach callers unchanged; the finished client is then loaded into Koin as a new
            // module on every invoke.
            loadKoinModules(
                module {
                    // A named copy is needed because inside the single definition lambda, it would
                    // mean that lambda's ParametersHolder, not the built client.
                    val client = it
                    // single hands back this same client for every lookup with the qualifier
                    // getQualifier derives from ComptesApi::class.java.
                    single(RetrofitUtil.getQualifier(ComptesApi::class.java)) { client }
                }
            )
            // Retrofit reuses the client just registered, so both carry the same interceptors; the
            // baseUrl is read from the configuration at this moment.
            RetrofitUtil.provideRetrofitClient(
                it,
                moshi,
                configurationProvider.configuration.baseUrl
            )
        }.create(ComptesApi::class.java)
    }
}
