/*
 * Builds the Retrofit implementation of SpaceApi when the dependency graph asks for it. invoke
 * pulls its collaborators from the Koin scope and takes an HTTP client builder from RetrofitUtil.
 * It then adds interceptors in a fixed order, turns off redirect following and builds the client.
 * The finished client is published back into Koin under a qualifier derived from SpaceApi. That
 * same client then backs a Retrofit instance bound to the configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.security

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.security.api.SpaceApi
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
 * Implements the two-argument function type that a Koin definition expands to, so the object can
 * be given directly to a factory or single declaration.
 */
object SpaceApiFactory : (Scope, ParametersHolder) -> SpaceApi {
    /**
     * Interceptor order follows insertion in OkHttp, so token expiration runs first, then
     * authentication, then the source-specific interceptor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpaceApi {

        // Local alias for the RetrofitUtil object; both names reach the same object.
        val retrofitUtil: RetrofitUtil = RetrofitUtil

        // Required dependencies when constructing current retrofit
        val context: Context = scope.get()
        // Each scope.get() throws when Koin lacks a definition for the type, stopping the factory
        // before the client is built.
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val auth: AuthenticationInterceptor = scope.get()
        val resourcesSource: ResourceProvider = scope.get()
        val logger: TechnicalLogger = scope.get()

        // Mock flag read from the app resources
        val isMock = resourcesSource.fetchBoolean(R.bool.mock)

        // provideClient returns a builder preset with the logger; the apply block mutates it and
        // build() produces the client.
        val client = retrofitUtil.provideClient(context, logger).apply {
            // Extra client setup outside mock mode, skipped for the CMS API
            if (!isMock && SpaceApi::class != CmsApi::class) RetrofitUtil.addTokenExpirationInterceptor(context, this)
            // SpaceApi is not OidcApiNoAuth, so the authentication interceptor is added on every
            // call. The CmsApi check above also passes, leaving isMock alone to control
            // token-expiration handling.
            if (SpaceApi::class != OidcApiNoAuth::class) addInterceptor(auth)
            // Setup depending on the source resolved for this API
            RetrofitUtil.configureClient(context, functionalCatalogModule, resourcesSource, this, SpaceApi::class.java).run {
                // Here this is the configureClient result and this@apply the builder. Without a
                // subject or else, the first branch whose class equals that result adds its
                // interceptor, and a value matching none adds nothing.
                when {
                    this == CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this@apply)
                    this == CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this@apply)
                    this == CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this@apply)
                    this == VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this@apply)
                    // The contact and CMS interceptors also need the resource provider; the others
                    // take only the builder.
                    this == ContactApi::class -> RetrofitUtil.addContactInterceptor(resourcesSource, this@apply)
                    this == AccountControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this@apply)
                    this == BeneficiaryControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this@apply)
                    this == ParametersControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this@apply)
                    this == PdfControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this@apply)
                    this == QualityCheckControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this@apply)
                    this == ReachabilityControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this@apply)
                    this == TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this@apply)
                    this == CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourcesSource, this@apply)
                }
            }
            // Set after configureClient so this redirect policy overrides any it applied; 3xx
            // responses, including HTTP to HTTPS hops, are handed back rather than followed.
            followRedirects(false)
            followSslRedirects(false)
        }.build()

        // Registers the built client as a Koin single under the SpaceApi qualifier for reuse
        // elsewhere; each invoke loads another module under that qualifier.
        loadKoinModules(module { single(RetrofitUtil.getQualifier(SpaceApi::class.java)) { client } })

        // Retrofit reuses the client and Moshi with the base URL from the current configuration;
        // create returns the generated SpaceApi implementation.
        return retrofitUtil.provideRetrofitClient(
            client,
            moshi,
            configurationProvider.getConfiguration().baseUrl
        ).create(SpaceApi::class.java)
    }
}
