package com.evvetia.phenix.android.core.api.data.card

import android.content.Context
import androidx.activity.result.d
import androidx.appcompat.app.v
import androidx.appcompat.view.f
import androidx.constraintlayout.core.widgets.analyzer.e
import androidx.fragment.app.a
import androidx.fragment.app.o
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.card.api.UtilsApi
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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.squareup.moshi.Moshi
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin factory for UtilsApi: every call builds a fresh OkHttpClient and Retrofit instance instead
 * of reusing an earlier one.
 */
internal object UtilsApiDefinition : (Scope, ParametersHolder) -> UtilsApi {

    override fun invoke(scope: Scope, params: ParametersHolder): UtilsApi {
        val retrofitUtils = RetrofitUtil

        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val config = scope.get<ConfigurationProvider>()
        val module = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authInterceptor = scope.get<AuthenticationInterceptor>()

        val resourceProvider = scope.get<ResourceProvider>()
        val logger = scope.get<TechnicalLogger>()

        // Read on every invocation; when true, the f.j step below is skipped.
        val mock = resourceProvider.fetchBoolean(R.bool.mock)
        val okHttpClient = retrofitUtils.provideClient(context, logger).apply {
            // UtilsApi is never CmsApi, so only the mock flag decides this branch.
            if (!mock && UtilsApi::class != CmsApi::class) {
                f.j(context, this)
            }
            // UtilsApi is not OidcApiNoAuth, so the auth interceptor is always added, ahead of any
            // interceptor the later steps add to the chain.
            if (UtilsApi::class != OidcApiNoAuth::class) {
                addInterceptor(authInterceptor)
            }
            // The class returned here, not UtilsApi itself, selects the extra setup below; a
            // result matching none of the listed classes adds nothing.
            val classModuleToAdd = d.k(context, module, resourceProvider, this, UtilsApi::class.java)
            // Extra client setup depending on the API class
            when (classModuleToAdd) {
                CardsFlagsApi::class -> v.o(this)
                CartesRellesApi::class -> v.o(this)
                CartesVirtuellesApi::class -> v.o(this)
                VisuelApi::class -> v.o(this)
                ContactApi::class -> o.l(resourceProvider, this)
                AccountControllerApi::class -> e.p(this)
                BeneficiaryControllerApi::class -> e.p(this)
                ParametersControllerApi::class -> e.p(this)
                PdfControllerApi::class -> e.p(this)
                QualityCheckControllerApi::class -> e.p(this)
                ReachabilityControllerApi::class -> e.p(this)
                TransferControllerApi::class -> e.p(this)

                CmsApi::class -> a.y(resourceProvider, this)
                else -> {}
            }
            // Set after every other step, so these values win over any redirect setting made
            // above; 3xx responses, including HTTP to HTTPS hops, reach the caller unfollowed.
            followRedirects(false)
            followSslRedirects(false)
        }.build()

        // Each invocation loads another module exposing the client just built as an OkHttpClient
        // single.
        loadKoinModules(
            module = module {
                single { okHttpClient }
            }
        )

        // baseServerUrl is read when the service is created; a later configuration change needs a
        // new instance.
        return retrofitUtils
            .provideRetrofitClient(okHttpClient, moshi, config.getConfiguration().baseServerUrl)
            .create(UtilsApi::class.java)
    }
}
