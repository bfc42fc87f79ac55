/*
 * Builds the CardsApi service when Koin first resolves it, since KoinModuleApiCard registers this
 * object as a single definition. It takes its dependencies from the Koin scope and assembles an
 * OkHttp client whose interceptors depend on the mock flag and on the API class. It turns off
 * redirects, then publishes that same client to Koin through KoinModuleApiCard.CardsRetrofitModule
 * under the CardsApi qualifier. Finally it returns a Retrofit proxy built on that client and the
 * configured base URL.
 */
package com.evvetia.phenix.android.core.api.data.card

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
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
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Implements the Koin definition signature directly, so it can be passed as the definition
 * argument of module.single.
 */
object CardsApiDefinition : Function2<Scope, ParametersHolder, CardsApi> {

    /**
     * The parametersHolder is not read; every input comes from the scope, and resolution fails if
     * any of the seven dependencies is not declared.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardsApi {
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val functionalCatalogModule: FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()

        // Allows mock api requests
        val isMock = resourceProvider.fetchBoolean(R.bool.mock)

        // provideClient supplies the base builder, and the apply block adds interceptors in order,
        // which sets the order in which OkHttp runs them.
        val builder: OkHttpClient.Builder = RetrofitUtil.provideClient(context, technicalLogger)
            .apply {

                // CardsApi is never CmsApi, so the token expiration interceptor is added whenever
                // the mock flag is false and skipped in mock builds.
                if (!isMock && CardsApi::class != CmsApi::class) {
                    RetrofitUtil.addTokenExpirationInterceptor(context, this)
                }

                // Oidc APIs shall not have the authentication interceptor
                if (CardsApi::class != OidcApiNoAuth::class) {
                    // CardsApi is never OidcApiNoAuth, so the authentication interceptor is always
                    // added, after any token expiration interceptor.
                    addInterceptor(authenticationInterceptor)
                }

                // The value returned by configureClient is matched against known API classes, and
                // each match adds the interceptor for that API family. Any other value falls to
                // the empty else branch and adds nothing more.
                when (RetrofitUtil.configureClient(
                    context,
                    functionalCatalogModule,
                    resourceProvider,
                    this,
                    CardsApi::class.java
                )) {

                    // The four virtualis APIs share one interceptor.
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

                    // The contact and CMS interceptors also receive the resource provider, unlike
                    // the others.
                    ContactApi::class -> {
                        RetrofitUtil.addContactInterceptor(resourceProvider, this)
                    }

                    // All seven transfersfedesv2 controller APIs share one interceptor.
                    AccountControllerApi::class -> {
                        RetrofitUtil.addTransfersfedesv2Interceptor(this)
                    }

                    BeneficiaryControllerApi::class -> {
                        RetrofitUtil.addTransfersfedesv2Interceptor(this)
                    }

                    ParametersControllerApi::class -> {
                        RetrofitUtil.addTransfersfedesv2Interceptor(this)
                    }

                    PdfControllerApi::class -> {
                        RetrofitUtil.addTransfersfedesv2Interceptor(this)
                    }

                    QualityCheckControllerApi::class -> {
                        RetrofitUtil.addTransfersfedesv2Interceptor(this)
                    }

                    ReachabilityControllerApi::class -> {
                        RetrofitUtil.addTransfersfedesv2Interceptor(this)
                    }

                    TransferControllerApi::class -> {
                        RetrofitUtil.addTransfersfedesv2Interceptor(this)
                    }

                    com.evvetia.phenix.android.core.api.data.cms.api.CmsApi::class -> {
                        RetrofitUtil.addCmsInterceptor(resourceProvider, this)
                    }

                    else -> {}
                }
            }

        // With both settings off, 3xx responses, including HTTP to HTTPS redirects, reach the
        // caller unchanged instead of being followed.
        builder.followRedirects(false)
        builder.followSslRedirects(false)

        // The client is built only after every interceptor and redirect setting is in place,
        // because a built client does not pick up later builder changes.
        val okHttpClient: OkHttpClient = builder.build()

        // Registers the client under the qualifier of this API
        loadKoinModules(
            module(moduleDeclaration = KoinModuleApiCard.CardsRetrofitModule(okHttpClient))
        )

        // The client published to Koin and the client used by this Retrofit instance are the same
        // object.
        return RetrofitUtil.provideRetrofitClient(
            okHttpClient,
            moshi,
            configurationProvider.configuration.baseUrl
        ).create(CardsApi::class.java)
    }
}
