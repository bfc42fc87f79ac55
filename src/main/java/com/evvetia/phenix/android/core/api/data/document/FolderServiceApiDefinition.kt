/*
 * Supplies a Koin definition that builds a Retrofit implementation of FolderServiceApi. The lambda
 * resolves its collaborators from the calling Koin scope and builds an OkHttp client by adding
 * interceptors in a fixed order. It then publishes that client as a qualified singleton in a newly
 * loaded Koin module. Last, it binds Retrofit and Moshi to the configured base URL. Each run of
 * the lambda builds a new client and loads a new module, so how often Koin calls it sets how many
 * clients exist.
 */
package com.evvetia.phenix.android.core.api.data.document

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.document.api.FolderServiceApi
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

internal val FolderServiceApiDefinition: Function2<Scope, ParametersHolder, FolderServiceApi> =
    { scope: Scope, _: ParametersHolder ->
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val functionalCatalog = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val logger = scope.get<TechnicalLogger>()
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        val client = RetrofitUtil.provideClient(context, logger).run {

            // The token-expiration interceptor is skipped whenever the mock resource flag is true.
            // The CmsApi comparison would only exclude it if the generated interface were CmsApi
            // itself.
            if (!isMock && FolderServiceApi::class != CmsApi::class) RetrofitUtil.addTokenExpirationInterceptor(context, this)

            if (FolderServiceApi::class != OidcApiNoAuth::class) {
                // OkHttp runs application interceptors in the order they are added, so
                // authentication comes after token expiration. Only OidcApiNoAuth would be built
                // without it.
                addInterceptor(authenticationInterceptor)
            }

            // configureClient gets the builder and this API's Java class, and the class it returns
            // selects the service-specific branch below.
            val apiClass = RetrofitUtil.configureClient(context, functionalCatalog, resourceProvider, this,
                FolderServiceApi::class.java)

            // Service-specific client configuration
            when (apiClass) {
                // A returned class that matches none of these branches adds no extra interceptor,
                // because this when has no else branch.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                // All seven transfer controller interfaces share the same interceptor.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
            }

            // Redirects are turned off, so a 3xx response reaches the Retrofit call as it is.
            // Disabling the SSL variant as well keeps HTTP to HTTPS hops from being followed.
            followRedirects(false)
            followSslRedirects(false)

            build()
        }

        loadKoinModules(
            module {
                // The built client is registered as a singleton under this API's qualifier, so
                // other definitions can resolve the same instance. Registration happens before the
                // Retrofit service is created.
                single(RetrofitUtil.getQualifier(FolderServiceApi::class.java)) { client }
            }
        )

        RetrofitUtil.provideRetrofitClient(client, moshi, configurationProvider.configuration.baseUrl)
            .create(FolderServiceApi::class.java)
    }
