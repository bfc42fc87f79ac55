/*
 * Builds the Retrofit service for SavingsB2BApi from dependencies resolved in the Koin scope. It
 * assembles an OkHttp client and adds the token-expiration and authentication interceptors. It
 * then passes the builder to RetrofitUtil.configureClient, whose returned class picks any extra
 * interceptor, and turns redirects off. After that, the built client is registered in Koin under
 * the API's qualifier. Finally, a Retrofit instance on the configured base URL creates the
 * service.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.b2b.data.savings.api.SavingsB2BApi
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
 * Serves as the Koin definition lambda; the ParametersHolder is accepted to match the signature
 * but is not read.
 */
object SavingsB2bApiProvider : (Scope, ParametersHolder) -> SavingsB2BApi {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SavingsB2BApi {
        // Each dependency must already be registered in Koin; a missing one makes get throw, and
        // no service is built.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModules.FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger: TechnicalLogger = scope.get()

        // When the mock resource flag is true, the token-expiration interceptor below is left out.
        val mockEnabled = resourceProvider.fetchBoolean(R.bool.mock)
        val client = RetrofitUtil.provideClient(
            context = context,
            monitor = technicalLogger
        ).apply {
            // The token-expiration interceptor is added before the authentication interceptor, so
            // it runs ahead of it in the client's interceptor chain.
            if (!mockEnabled && SavingsB2BApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }
            if (SavingsB2BApi::class != OidcApiNoAuth::class) {
                addInterceptor(authenticationInterceptor)
            }
            // The branch depends on the class that configureClient returns, not on the SavingsB2BApi type
            // itself.
            when (
                RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, this, SavingsB2BApi::class.java)
            ) {
                // The four card APIs share one interceptor setup; any class not listed falls
                // through to else and adds nothing.
                CardsFlagsApi::class -> {
                    RetrofitUtil.addVirtualisInterceptor(this)
                }
                CartesRellesApi::class -> {
                    RetrofitUtil.addVirtualisInterceptor(this)
                }
                CartesVirtuellesApi::class -> {
                    RetrofitUtil.addVirtualisInterceptor(this)
                }
                VisuelApi::class -> {
                    RetrofitUtil.addVirtualisInterceptor(this)
                }
                ContactApi::class -> {
                    RetrofitUtil.addContactInterceptor(resourceProvider, this)
                }
                // The seven transfer controller APIs share the transfersfedesv2 interceptor.
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
                else -> Unit
            }
            // With redirects off, OkHttp hands 3xx responses back to the caller instead of
            // following them.
            followRedirects(false)
            followSslRedirects(false)
        }.build()

        // Registers the built client under this API's qualifier
        loadKoinModules(
            module {
                // Registration happens after build, so the stored client already holds every
                // interceptor; later lookups with this qualifier get this same instance.
                single(
                    qualifier = RetrofitUtil.getQualifier(clazz = SavingsB2BApi::class.java)
                ) { client }
            }
        )

        // The base URL is read once here, and Retrofit keeps it fixed for the created service.
        val configuration = configurationProvider.getConfiguration()
        val retrofit = RetrofitUtil.provideRetrofitClient(
            client = client,
            moshi = moshi,
            url = configuration.baseUrl
        )
        // The returned proxy sends every request through the client configured above.
        return retrofit.create(SavingsB2BApi::class.java)
    }
}
