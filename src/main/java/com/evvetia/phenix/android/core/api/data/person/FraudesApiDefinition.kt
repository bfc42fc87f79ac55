/*
 * Builds the Retrofit implementation of FraudesAPIPublicV1Api. The object has the function shape
 * of a Koin definition, so Koin can call it directly with a Scope and ParametersHolder. invoke
 * resolves its collaborators from the scope and gets an OkHttpClient builder from RetrofitUtil. It
 * adds interceptors chosen by the mock flag and by the interface class, and turns off redirects.
 * It then builds the client, registers it in a new Koin module under a per-interface qualifier,
 * and wraps it in Retrofit with Moshi and the configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.person

import android.content.Context


import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.person.api.FraudesAPIPublicV1Api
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
 * Person - Fraudes Api definition
 */
internal object FraudesApiDefinition : (Scope, ParametersHolder) -> FraudesAPIPublicV1Api {
    /**
     * Invoke
     * @param scope Scope
     * @param parameters ParametersHolder
     * @return FraudesAPIPublicV1Api
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FraudesAPIPublicV1Api {
        // Each dependency comes from the calling scope, and Koin's get throws when a type has no
        // definition, so a missing one stops the factory before any client is built.
        val context = scope.get<Context>()
        val moshi = scope.get<Moshi>()
        val functionalCatalog = scope.get<ConfigurationProvider>()
        val functionalCatalogModule = scope.get<FunctionalCatalogModules.FunctionalCatalogModule>()
        val authenticationInterceptor = scope.get<AuthenticationInterceptor>()
        val resourceProvider = scope.get<ResourceProvider>()
        val technicalLogger = scope.get<TechnicalLogger>()
        val mock = resourceProvider.fetchBoolean(R.bool.mock)

        return RetrofitUtil.provideClient(context, technicalLogger).apply {
            // Skipped when mocked and for the CMS service
            if (mock.not() &&
                FraudesAPIPublicV1Api::class != CmsApi::class
            ) {
                // Both sides of the class check are fixed interfaces and never equal, so for this
                // service only the boolean resource decides: mock false adds the token-expiration
                // interceptor, mock true leaves it out.
                RetrofitUtil.addTokenExpirationInterceptor(context, this)
            }

            if (FraudesAPIPublicV1Api::class != OidcApiNoAuth::class) {
                // FraudesAPIPublicV1Api is never OidcApiNoAuth, so this interceptor is always
                // added. OkHttp runs application interceptors in insertion order, so it runs after
                // the token-expiration one whenever that one is present.
                addInterceptor(authenticationInterceptor)
            }

            // configureClient gets the builder and the interface class, and its return value
            // selects at most one extra interceptor group. A value that matches no branch adds
            // nothing, because this when is a statement without an else.
            when (RetrofitUtil.configureClient(context, functionalCatalogModule, resourceProvider, this, FraudesAPIPublicV1Api::class.java)) {
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(this)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, this)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(this)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, this)
            }

            // Redirect responses, including HTTP to HTTPS switches, are returned to the caller as
            // received rather than followed.
            followRedirects(false)
            followSslRedirects(false)
        }
            .build()
            .also { okClient ->
                loadKoinModules(
                    module {
                        // Makes the built OkHttpClient resolvable from Koin by the qualifier
                        // RetrofitUtil derives from this interface. The factory hands back this
                        // same instance on every lookup instead of building another.
                        factory(RetrofitUtil.getQualifier(FraudesAPIPublicV1Api::class.java)) {
                            okClient
                        }
                    }
                )
            }
            .run { RetrofitUtil.provideRetrofitClient(this, moshi, functionalCatalog.getConfiguration().baseUrl) }
            .create(FraudesAPIPublicV1Api::class.java)
    }
}
