package com.evvetia.phenix.android.core.api.data.distridonation

import android.content.Context
import androidx.appcompat.app.v
import androidx.appcompat.view.f
import androidx.constraintlayout.core.widgets.analyzer.e
import androidx.fragment.app.o
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.distridonation.api.ContractsControllerApi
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
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin definition for ContractsControllerApi. Because it is bound with single, this runs once per
 * Koin container. Every dependency it needs must already be registered, or resolution fails here.
 */
internal object ContractsApiProvider : (Scope, ParametersHolder) -> ContractsControllerApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContractsControllerApi {
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider = scope.get<ConfigurationProvider>()
        val catalogLibrary = scope.get<FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()

        // When the mock flag is true, the certificate step below is skipped.
        val bypassSsl = resourceProvider.fetchBoolean(R.bool.mock)

        val httpClientBuilder: OkHttpClient.Builder =
            RetrofitUtil.provideClient(context, technicalLogger)

        // All client setup must happen on the builder before build(); the finished client is
        // immutable.
        httpClientBuilder.apply {
            // Not applied for the mock service nor for the CMS API
            if (!bypassSsl && ContractsControllerApi::class != CmsApi::class) {
                f.j(context, this)
            }

            // OIDC bypass authentication
            if (ContractsControllerApi::class != OidcApiNoAuth::class) {
                // Interceptors run in the order added, so this one comes before any added by the
                // service-specific step below.
                addInterceptor(authenticationInterceptor)
            }

            // Service-specific setup, chosen from the resolved service class
            when (androidx.activity.result.d.k(
                context,
                catalogLibrary,
                resourceProvider,
                this,
                ContractsControllerApi::class.java
            )) {
                CardsFlagsApi::class -> v.o(this)
                CartesRellesApi::class -> v.o(this)
                CartesVirtuellesApi::class -> v.o(this)
                VisuelApi::class -> v.o(this)
                ContactApi::class -> o.l(resourceProvider, this)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> e.p(this)
                CmsApi::class -> androidx.fragment.app.a.y(resourceProvider, this)
            }

            // Redirects are never followed
            followRedirects(false)
            followSslRedirects(false)
        }

        // Built once. The same instance backs both the Retrofit service and the client registered
        // below.
        val okHttpClient = httpClientBuilder.build()

        // Publishes the built client under the ContractsControllerApi qualifier, so other code can
        // get this exact configured client from Koin.
        loadKoinModules(module(moduleDeclaration = ContractsApiModule(okHttpClient)))

        // The base URL is read once, at creation. Configuration changes made later do not reach
        // this singleton.
        return RetrofitUtil.provideRetrofitClient(
            okHttpClient,
            moshi,
            configurationProvider.getConfiguration().baseUrl
        )
            .create(ContractsControllerApi::class.java)
    }
}
