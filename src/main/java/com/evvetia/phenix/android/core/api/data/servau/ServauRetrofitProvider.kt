/*
 * Builds the ServauApi Retrofit service when Koin first resolves it. It takes its collaborators
 * from the scope and assembles an OkHttp client builder, adding interceptors based on the mock
 * flag and the api class. It then builds the client and registers it as a qualified Koin single.
 * Finally it creates the service against the configured base URL. Every interceptor and setting
 * has to be added before the builder is built.
 */
package com.evvetia.phenix.android.core.api.data.servau

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.servau.api.ServauApi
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

internal object ServauRetrofitProvider : Function2<Scope, ParametersHolder, ServauApi> {
    
    /**
     * Each scope.get() throws if its type is not declared in Koin, and then the ServauApi single
     * cannot be resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ServauApi {
        val context: Context = scope.get()
        val moshi: Moshi = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()
        val moduleConfig: FunctionalCatalogModules.FunctionalCatalogModule = scope.get()
        val authenticationInterceptor: AuthenticationInterceptor = scope.get()
        val resourceProvider: ResourceProvider = scope.get()
        val technicalLogger: TechnicalLogger = scope.get()
        // Read from a boolean resource; when it is true, the token expiration interceptor is not
        // added.
        val mock = resourceProvider.fetchBoolean(R.bool.mock)
        val builder = RetrofitUtil.provideClient(context, technicalLogger)
        if (!mock && ServauApi::class != CmsApi::class) {
            RetrofitUtil.addTokenExpirationInterceptor(context, builder)
        }
        if (ServauApi::class != OidcApiNoAuth::class) {
            builder.addInterceptor(authenticationInterceptor)
        }
        // The builder is passed in and then extended below, and the returned value selects which
        // extra interceptor the when adds.
        val apiClass = RetrofitUtil.configureClient(context, moduleConfig, resourceProvider, builder, ServauApi::class.java)
        // Extra client configuration depending on the target api
        when (apiClass) {
            // The when is a statement with no else branch, so a value that matches none of these
            // classes adds no extra interceptor.
            CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
            ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
            // All seven transfer controller apis share one interceptor.
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
            CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
        }
        // Plain and HTTP/HTTPS redirects are not followed, so a 3xx response reaches the caller
        // unchanged.
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        // The client is fixed at this point, and builder changes made after this line would not
        // reach okHttpClient.
        val okHttpClient = builder.build()
        // Exposes the built client under the api's qualifier
        loadKoinModules(module {
            // Deriving the qualifier from ServauApi's class keeps this client separate from
            // clients registered for other api classes.
            val qualifier = RetrofitUtil.getQualifier(ServauApi::class.java)
            single(qualifier = qualifier) { okHttpClient }
        })
        // The base URL is read once, here, so this service instance keeps the URL that was
        // configured when it was created.
        return RetrofitUtil.provideRetrofitClient(
            okHttpClient,
            moshi,
            configurationProvider.configuration.baseUrl
        ).create(ServauApi::class.java)
    }
}
