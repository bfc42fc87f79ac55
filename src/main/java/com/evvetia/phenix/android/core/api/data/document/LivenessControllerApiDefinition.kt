/*
 * Supplies a Koin definition that builds a Retrofit implementation of LivenessControllerApi. It
 * resolves its dependencies from the calling scope and assembles an OkHttp client, adding
 * token-expiration, authentication and service-specific interceptors in that order. It registers
 * the finished client under this API's qualifier through a freshly loaded Koin module. It then
 * creates the Retrofit proxy against the configured base URL with Moshi. Every run of the lambda
 * builds its own client and loads another module.
 */
package com.evvetia.phenix.android.core.api.data.document

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.document.api.LivenessControllerApi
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

internal val LivenessControllerApiDefinition: Function2<Scope, ParametersHolder,
    LivenessControllerApi> =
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

            // When the mock resource flag is true, token-expiration handling is not added. The
            // CmsApi comparison only matters if the generated interface is CmsApi.
            if (!isMock && LivenessControllerApi::class != CmsApi::class) RetrofitUtil.addTokenExpirationInterceptor(context, this)

            if (LivenessControllerApi::class != OidcApiNoAuth::class) {
                // Because interceptors run in insertion order, authentication follows the
                // token-expiration step. Only OidcApiNoAuth would skip it.
                addInterceptor(authenticationInterceptor)
            }

            // The class returned by configureClient, not LivenessControllerApi directly, decides
            // which extra interceptor the when below adds.
            val apiClass = RetrofitUtil.configureClient(context, functionalCatalog, resourceProvider, this,
                LivenessControllerApi::class.java)

            // Service-specific client configuration
            when (apiClass) {
                // If the returned class matches none of these branches, nothing more is added,
                // since the when lacks an else branch.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                // Each of these seven transfer controllers gets the same interceptor.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
            }

            // With redirect following disabled, a 3xx response is handed back unchanged instead of
            // being fetched from the new location. The SSL flag is turned off too, so
            // protocol-switching redirects are not followed either.
            followRedirects(false)
            followSslRedirects(false)

            // build freezes the configuration, so any interceptor has to be added before this
            // point.
            build()
        }

        loadKoinModules(
            module {
                // Other definitions can resolve this exact client through the qualifier. It is
                // registered before the Retrofit proxy is created.
                single(RetrofitUtil.getQualifier(LivenessControllerApi::class.java)) { client }
            }
        )

        RetrofitUtil.provideRetrofitClient(client, moshi, configurationProvider.configuration.baseUrl)
            .create(LivenessControllerApi::class.java)
    }
