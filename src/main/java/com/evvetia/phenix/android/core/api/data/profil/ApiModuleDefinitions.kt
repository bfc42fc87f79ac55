/*
 * Registers three Koin singletons, for OtpControllerApi, PersonControllerApi and
 * PublicControllerApi, each with its own OkHttp client and Retrofit instance. Each definition
 * pulls shared dependencies from Koin and gets a client builder from RetrofitUtil. It adds
 * interceptors in a fixed order: token expiration, then authentication, then one extra interceptor
 * picked from the class that configureClient returns. It then turns off redirects and builds the
 * client. The built client is published into Koin through the matching OkHttp module before
 * Retrofit creates the api proxy against the configured base URL. The three blocks differ only in
 * the api class and in the OkHttp module they load.
 */
package com.evvetia.phenix.android.core.api.data.profil

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.contact.api.ContactApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.data.profil.api.OtpControllerApi
import com.evvetia.phenix.android.core.api.data.profil.api.PersonControllerApi
import com.evvetia.phenix.android.core.api.data.profil.api.PublicControllerApi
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
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declare the api this module needs
 */
object ApiModuleDefinitions : (Module) -> Unit {
    /**
     * Koin calls this with the module being declared, because KoinModuleApiProfil passes this
     * object as a moduleDeclaration. It only registers definitions, so no client is built here.
     */
    override fun invoke(module: Module) {
        // Koin singles are created lazily by default, so this lambda runs on the first request for
        // OtpControllerApi. Its result is then reused, which fixes the client, its interceptors
        // and the base URL at that moment.
        module.single<OtpControllerApi> {
            val context = get<Context>()
            val moshi = get<Moshi>()
            val configurationProvider = get<ConfigurationProvider>()
            val functionalCatalogModule = get<FunctionalCatalogModule>()
            val authenticationInterceptor = get<AuthenticationInterceptor>()
            val resourceProvider = get<ResourceProvider>()
            val technicalLogger = get<TechnicalLogger>()
            // The mock flag is read from resources each time a definition runs, not once for the
            // whole module.
            val mock = resourceProvider.fetchBoolean(R.bool.mock)
            // Interceptors added below go after any that provideClient already set on the builder.
            // OkHttp runs application interceptors in the order they were added.
            val builder = RetrofitUtil.provideClient(context, technicalLogger)
            // Both conditions must hold, so when the mock flag is true the token expiration
            // interceptor is never added.
            if (!mock && OtpControllerApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, builder)
            }
            // The authentication interceptor is attached whenever the api class differs from
            // OidcApiNoAuth.
            if (OtpControllerApi::class != OidcApiNoAuth::class) {
                builder.addInterceptor(authenticationInterceptor)
            }
            // Extra client configuration depending on the api resolved for this service
            when (RetrofitUtil.configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                builder,
                OtpControllerApi::class.java
            )) {
                // configureClient both adjusts the builder and returns a class that selects at
                // most one extra interceptor. The four Virtualis apis share
                // addVirtualisInterceptor and the seven transfer controllers share
                // addTransfersfedesv2Interceptor. ContactApi and CmsApi also receive the
                // ResourceProvider. There is no else branch, so a returned class matching none of
                // these leaves the builder unchanged.
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
            }
            // Turning off both plain and SSL redirects means a 3xx response reaches the Retrofit
            // call unchanged instead of being followed.
            val okHttpClient = builder
                .followRedirects(false)
                .followSslRedirects(false)
                .build()

            // Publishes this exact client into Koin under the OtpControllerApi qualifier so other
            // code can reuse it. The binding only exists after this singleton has been created, so
            // code resolving the qualified OkHttpClient must resolve OtpControllerApi first.
            loadKoinModules(module(moduleDeclaration = OtpOkHttpModule(okHttpClient)))

            // The base URL is taken from the configuration current at creation time, so later
            // configuration changes do not reach this cached proxy.
            RetrofitUtil.provideRetrofitClient(
                okHttpClient,
                moshi,
                configurationProvider.getConfiguration().baseUrl
            ).create(OtpControllerApi::class.java)
        }
        // Same steps as the OtpControllerApi definition. PersonControllerApi is the class checked
        // and passed to configureClient, and PersonOkHttpModule publishes the client.
        module.single<PersonControllerApi> {
            val context = get<Context>()
            val moshi = get<Moshi>()
            val configurationProvider = get<ConfigurationProvider>()
            val functionalCatalogModule = get<FunctionalCatalogModule>()
            val authenticationInterceptor = get<AuthenticationInterceptor>()
            val resourceProvider = get<ResourceProvider>()
            val technicalLogger = get<TechnicalLogger>()
            val mock = resourceProvider.fetchBoolean(R.bool.mock)
            val builder = RetrofitUtil.provideClient(context, technicalLogger)
            // As above, a true mock flag skips the token expiration interceptor for this client.
            if (!mock && PersonControllerApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, builder)
            }
            if (PersonControllerApi::class != OidcApiNoAuth::class) {
                builder.addInterceptor(authenticationInterceptor)
            }
            // Extra client configuration depending on the api resolved for this service
            when (RetrofitUtil.configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                builder,
                PersonControllerApi::class.java
            )) {
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
            }
            val okHttpClient = builder
                .followRedirects(false)
                .followSslRedirects(false)
                .build()

            // Registered under the PersonControllerApi qualifier, so it does not overwrite the
            // OtpControllerApi client binding.
            loadKoinModules(module(moduleDeclaration = PersonOkHttpModule(okHttpClient)))

            RetrofitUtil.provideRetrofitClient(
                okHttpClient,
                moshi,
                configurationProvider.getConfiguration().baseUrl
            ).create(PersonControllerApi::class.java)
        }
        // Same steps again for PublicControllerApi, with PublicOkHttpModule publishing the
        // resulting client.
        module.single<PublicControllerApi> {
            val context = get<Context>()
            val moshi = get<Moshi>()
            val configurationProvider = get<ConfigurationProvider>()
            val functionalCatalogModule = get<FunctionalCatalogModule>()
            val authenticationInterceptor = get<AuthenticationInterceptor>()
            val resourceProvider = get<ResourceProvider>()
            val technicalLogger = get<TechnicalLogger>()
            val mock = resourceProvider.fetchBoolean(R.bool.mock)
            val builder = RetrofitUtil.provideClient(context, technicalLogger)
            if (!mock && PublicControllerApi::class != CmsApi::class) {
                RetrofitUtil.addTokenExpirationInterceptor(context, builder)
            }
            // The authentication interceptor is added on the same condition as for the other two
            // apis.
            if (PublicControllerApi::class != OidcApiNoAuth::class) {
                builder.addInterceptor(authenticationInterceptor)
            }
            // Extra client configuration depending on the api resolved for this service
            when (RetrofitUtil.configureClient(
                context,
                functionalCatalogModule,
                resourceProvider,
                builder,
                PublicControllerApi::class.java
            )) {
                CardsFlagsApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                CartesRellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                CartesVirtuellesApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                VisuelApi::class -> RetrofitUtil.addVirtualisInterceptor(builder)
                ContactApi::class -> RetrofitUtil.addContactInterceptor(resourceProvider, builder)
                AccountControllerApi::class,
                BeneficiaryControllerApi::class,
                ParametersControllerApi::class,
                PdfControllerApi::class,
                QualityCheckControllerApi::class,
                ReachabilityControllerApi::class,
                TransferControllerApi::class -> RetrofitUtil.addTransfersfedesv2Interceptor(builder)
                CmsApi::class -> RetrofitUtil.addCmsInterceptor(resourceProvider, builder)
            }
            val okHttpClient = builder
                .followRedirects(false)
                .followSslRedirects(false)
                .build()

            // The PublicControllerApi qualifier keeps this binding separate, so each of the three
            // apis has its own resolvable client.
            loadKoinModules(module(moduleDeclaration = PublicOkHttpModule(okHttpClient)))

            RetrofitUtil.provideRetrofitClient(
                okHttpClient,
                moshi,
                configurationProvider.getConfiguration().baseUrl
            ).create(PublicControllerApi::class.java)
        }
    }
}
