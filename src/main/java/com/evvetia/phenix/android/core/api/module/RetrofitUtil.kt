package com.evvetia.phenix.android.core.api.module

import android.annotation.SuppressLint
import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider as ResourcesRepository
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.module.certpinning.CertPinningConfigurer
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.squareup.moshi.Moshi
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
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
import com.evvetia.phenix.android.core.api.module.interceptors.CmsInterceptor
import com.evvetia.phenix.android.core.api.module.interceptors.ContactInterceptor
import com.evvetia.phenix.android.core.api.module.interceptors.SecurityInterceptor
import com.evvetia.phenix.android.core.api.module.interceptors.TokenExpirationInterceptor
import com.evvetia.phenix.android.core.api.module.interceptors.Transfersfedesv2Interceptor
import com.evvetia.phenix.android.core.api.module.interceptors.VirtualisInterceptor
import com.evvetia.phenix.android.core.api.module.mock.MockedInterceptor
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * This object regroups all utility methods for retrofit.
 */
object RetrofitUtil {

    /**
     * Appended to a class name to build its client qualifier, for example "a.b.Api" becomes
     * "a.b.Api.okhttp".
     */
    private const val QUALIFIER_OKHTTP_SUFFIX = ".okhttp"

    /**
     * API timeout default value.
     */
    private const val TIMEOUT = 60L

    /**
     * Extension method to add interceptor on an [OkHttpClient] Builder.
     * @receiver The [OkHttpClient] builder base.
     *
     * @param mocked
     * @param context
     * @param authenticationConfigurationRepository
     * @param authenticationInterceptor
     * @param resourcesRepository
     */
    inline fun <reified T> OkHttpClient.Builder.clientAddInterceptor(
        context: Context,
        mocked: Boolean? = false,
        authenticationConfigurationRepository: FunctionalCatalogModules.FunctionalCatalogModule,
        resourcesRepository: ResourcesRepository,
        authenticationInterceptor: AuthenticationInterceptor
    ) {
        if (mocked == false) {
            // Add http analyse interceptor
            addTokenExpirationInterceptor(context, this)
        }
        if (T::class != OidcApiNoAuth::class) {
            addInterceptor(authenticationInterceptor)
        }
        //Add the desired interceptor depending of the api
        when (configureClient(context, authenticationConfigurationRepository, resourcesRepository, this, T::class.java)) {
            CardsFlagsApi::class,
            CartesRellesApi::class,
            CartesVirtuellesApi::class,
            VisuelApi::class -> addVirtualisInterceptor(this)
            ContactApi::class -> addContactInterceptor(resourcesRepository, this)
            AccountControllerApi::class,
            BeneficiaryControllerApi::class,
            ParametersControllerApi::class,
            PdfControllerApi::class,
            QualityCheckControllerApi::class,
            ReachabilityControllerApi::class,
            TransferControllerApi::class -> addTransfersfedesv2Interceptor(this)
            CmsApi::class -> addCmsInterceptor(resourcesRepository, this)
        }
    }

    /**
     * Adds the interceptor that answers an expired or refused token (HTTP 401) by resetting the
     * application, which disconnects the user.
     */
    fun addTokenExpirationInterceptor(context: Context, builder: OkHttpClient.Builder) {
        builder.addInterceptor(TokenExpirationInterceptor(context.applicationContext))
    }

    /**
     * Adds the SI, EFS, app and device headers to every request of the client and, when the mock
     * flag is on, the interceptor that answers from the mock resources.
     * @return The Kotlin class of [apiClass], which the callers switch on.
     */
    fun configureClient(
        context: Context,
        functionalCatalogModule: FunctionalCatalogModules.FunctionalCatalogModule,
        resourceProvider: ResourceProvider,
        builder: OkHttpClient.Builder,
        apiClass: Class<*>
    ): KClass<*> {
        builder.addInterceptor(SecurityInterceptor(context, functionalCatalogModule, resourceProvider))
        if (resourceProvider.fetchBoolean(R.bool.mock)) {
            builder.addInterceptor(
                MockedInterceptor(
                    apiClass,
                    context,
                    KoinJavaComponent.get(ConfigurationProvider::class.java)
                )
            )
        }
        return apiClass.kotlin
    }

    /**
     * Adds the accept headers of the Virtualis API.
     */
    fun addVirtualisInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(VirtualisInterceptor())
    }

    /**
     * Adds the API key of the Contact API.
     */
    fun addContactInterceptor(resourceProvider: ResourceProvider, builder: OkHttpClient.Builder) {
        builder.addInterceptor(ContactInterceptor(resourceProvider))
    }

    /**
     * Adds the accept headers of the Transfersfedes v2 API.
     */
    fun addTransfersfedesv2Interceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(Transfersfedesv2Interceptor())
    }

    /**
     * Adds the API key of the CMS API.
     */
    fun addCmsInterceptor(resourceProvider: ResourceProvider, builder: OkHttpClient.Builder) {
        builder.addInterceptor(CmsInterceptor(resourceProvider))
    }

    /**
     * Returns the builder rather than a built client, so callers can add interceptors or settings
     * before calling build().
     */
    fun provideClient(context: Context, monitor: TechnicalLogger): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder().apply {
            // Each phase has its own 60 second limit; a slow call can take longer than 60 seconds
            // in total.
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            // Added first, so in the application chain it sees each request before Chucker does.
            addInterceptor(
                HttpLoggingInterceptor(PhenixOkhttpLogger(monitor)).apply {
                    // BODY logs headers and full request and response bodies through the monitor.
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )

            // These resource flags are read only while the client is built. Changing them later
            // does not affect existing clients.
            if (context.resources.getBoolean(R.bool.chuck_enabled)) {
                addInterceptor(
                    ChuckerInterceptor.Builder(context).build()
                )
            }
            // Pinning is applied only when the flag is set; otherwise only the platform checks
            // apply.
            if (context.resources.getBoolean(R.bool.certificate_pinning)) {
                certificatePinner(
                    CertPinningConfigurer.createCertificatePinnerBuilder(context).build()
                )
            }
            // Applied last, so this socket factory replaces any set earlier on this builder.
            if (context.resources.getBoolean(R.bool.ignore_all_ssl_errors)) {
                ignoreAllSSLErrors()
            }
        }
        return httpClient
    }

    /**
     * Sets up the TLS socket factory with the platform's default certificate and hostname validation.
     * @receiver The [OkHttpClient.Builder]
     */
    @SuppressLint("CustomX509TrustManager")
    private fun OkHttpClient.Builder.ignoreAllSSLErrors(): OkHttpClient.Builder {
        // Builds a TLSv1.2 socket factory that relies on the platform default trust manager for
        // certificate checks.
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                // A null KeyStore makes the factory use the system default trusted certificates.
                init(null as KeyStore?)
            }
        // first() throws NoSuchElementException if the platform returns no X509TrustManager.
        val defaultTrustManager = trustManagerFactory.trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

        // The context is fixed to TLSv1.2 here instead of the platform default protocol.
        val socketFactory = SSLContext.getInstance("TLSv1.2").apply {
            val trustManagers = arrayOf<TrustManager>(defaultTrustManager)
            init(null, trustManagers, SecureRandom())
        }.socketFactory

        // OkHttp needs the trust manager along with the factory to clean and check certificate
        // chains.
        return sslSocketFactory(socketFactory, defaultTrustManager)
    }

    /**
     * Method to provide an instance of the interface of the authentication service.
     */
    inline fun <reified T> provideAuthenticateRetrofit(
        context: Context,
        moshi: Moshi,
        coreConfigurationRepository: ConfigurationProvider,
        authenticationConfigurationRepository: FunctionalCatalogModules.FunctionalCatalogModule,
        authenticationInterceptor: AuthenticationInterceptor,
        resourcesRepository: ResourcesRepository,
        monitor: TechnicalLogger,
        customInterceptors: List<Interceptor>? = null
    ): T {
        val mocked = resourcesRepository.fetchBoolean(R.bool.mock)
        val clientBuilder: OkHttpClient.Builder =
            provideClient(context, monitor)
        if (!mocked) {
            customInterceptors?.forEach { clientBuilder.addInterceptor(it) }
        }
        clientBuilder.clientAddInterceptor<T>(
            context,
            mocked,
            authenticationConfigurationRepository,
            resourcesRepository,
            authenticationInterceptor
        )
        val client = clientBuilder.build()
        // The client is registered under the API's qualifier, where ApiRequest looks it up.
        loadKoinModules(module { single(getQualifier(T::class.java)) { client } })
        return provideRetrofitClient(
            client,
            moshi,
            coreConfigurationRepository.getConfiguration().baseUrl
        ).create(T::class.java)
    }

    /**
     * Method to provide a retrofit client.
     * @param client The [OkHttpClient] to use.
     * @param moshi The [Moshi] json parser library.
     * @param url The service api base url.
     */
    fun provideRetrofitClient(
        client: OkHttpClient,
        moshi: Moshi,
        url: String
    ): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(url)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * Method to provide a [StringQualifier] object.
     * @param clazz The class to use for the [StringQualifier].
     */
    fun getQualifier(clazz: Class<*>): StringQualifier =
        qualifier(clazz.name + QUALIFIER_OKHTTP_SUFFIX)

    /**
     * The request of the call, with the headers that the API interface declares.
     */
    inline fun <reified T> Call<T>.requestWithHeaders(): Request {
        return request().newBuilder().build()
    }
}
