/*
 * Builds the Retrofit service for ReferentialsAPIPublicV1Api when Koin invokes this object as a
 * definition function, and reads every collaborator from the scope it is given. An OkHttp builder
 * from RetrofitUtil gets interceptors chosen by the mock flag and by class checks, then redirects
 * are turned off and the client is built. The built OkHttpClient is also registered in Koin as a
 * single, under a qualifier derived from the API class. The service is created against the
 * configuration's base URL. All interceptors must be added before build, because the built client
 * is not changed afterwards.
 */
package com.evvetia.phenix.android.core.api.data.person

import android.content.Context

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.person.api.ReferentialsAPIPublicV1Api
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
 * [PersonReferentialsApiProvider] provides the [ReferentialsAPIPublicV1Api] Retrofit client
 */
@Suppress("ComplexMethod")
internal object PersonReferentialsApiProvider :
    Function2<Scope, ParametersHolder, ReferentialsAPIPublicV1Api> {
    @Suppress("LongMethod")
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReferentialsAPIPublicV1Api {
        // Each collaborator is resolved from the scope passed by Koin, so a missing definition for
        // any of these types makes its get call fail before any client is built.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()
        // The mock flag is read from a boolean resource and decides below whether the
        // token-expiration interceptor is added.
        val isMockedClient = resourceProvider.fetchBoolean(R.bool.mock)

        val okHttpClientBuilder = RetrofitUtil.provideClient(context, technicalLogger)

        // The token-expiration interceptor is added only when the client is not mocked and the API
        // class differs from CmsApi; with the mock flag true, nothing is added here.
        if (!isMockedClient && ReferentialsAPIPublicV1Api::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, okHttpClientBuilder)
        }

        // The authentication interceptor is added unless the class is OidcApiNoAuth. It comes
        // after the token-expiration interceptor, and OkHttp runs application interceptors in the
        // order they were added.
        if (ReferentialsAPIPublicV1Api::class != OidcApiNoAuth::class) {
            okHttpClientBuilder.addInterceptor(authenticationInterceptor)
        }

        // configureClient receives the builder and the API class, and its result is matched
        // against known API classes to add a service-specific interceptor. The when has no else
        // branch, so a result that matches no branch adds nothing.
        when (
            RetrofitUtil.configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                okHttpClientBuilder,
                ReferentialsAPIPublicV1Api::class.java
            )
        ) {
            CardsFlagsApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            CartesRellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            CartesVirtuellesApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            VisuelApi::class -> {
                RetrofitUtil.addVirtualisInterceptor(okHttpClientBuilder)
            }
            ContactApi::class -> {
                RetrofitUtil.addContactInterceptor(resourceProvider, okHttpClientBuilder)
            }
            // All seven transfer controller classes share this one interceptor branch.
            AccountControllerApi::class ,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class,
            -> {
                RetrofitUtil.addTransfersfedesv2Interceptor(okHttpClientBuilder)
            }
            CmsApi::class -> {
                RetrofitUtil.addCmsInterceptor(resourceProvider, okHttpClientBuilder)
            }
        }

        // With both redirect options off, 3xx responses reach the caller unchanged instead of
        // being followed, including redirects that switch between http and https.
        okHttpClientBuilder.followRedirects(false)
        okHttpClientBuilder.followSslRedirects(false)

        val client = okHttpClientBuilder.build()
        // The same client instance is exposed as a Koin single under the qualifier from
        // RetrofitUtil.getQualifier, so other code can resolve the exact client this service uses.
        loadKoinModules(module { single(RetrofitUtil.getQualifier(ReferentialsAPIPublicV1Api::class.java)) { client } })

        // The base URL is read from the configuration on every invocation, and the service is
        // created with the Moshi instance resolved from the scope.
        return RetrofitUtil.provideRetrofitClient(
            client,
            moshi,
            configurationProvider.getConfiguration().baseUrl
        ).create(ReferentialsAPIPublicV1Api::class.java)
    }
}
