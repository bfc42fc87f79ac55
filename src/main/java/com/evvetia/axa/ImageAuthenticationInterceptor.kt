/*
 * Provides an OkHttp interceptor that passes each outgoing request through injectToken and then
 * injectXCsrfToken before proceeding down the chain. Both calls are keyed by the
 * FeatureRepository's default label.
 */
package com.evvetia.axa

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.getDefaultLabel
import com.evvetia.phenix.android.core.api.module.interceptors.utils.injectToken
import com.evvetia.phenix.android.core.api.module.interceptors.utils.injectXCsrfToken
import okhttp3.Interceptor
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

internal class ImageAuthenticationInterceptor : KoinComponent {

    /**
     * Resolved lazily through AuthenticationInterceptorFactory on the first request, so building
     * this class does not itself touch Koin.
     */
    private val authenticationInterceptor: FeatureRepository by lazy(
        KoinPlatformTools.defaultLazyMode(),
        AuthenticationInterceptorFactory(this)
    )

    /**
     * getDefaultLabel is read twice per request, once for each injection step.
     */
    val interceptor: Interceptor = Interceptor { chain ->
        chain.proceed(
            injectXCsrfToken(
                injectToken(chain.request(), authenticationInterceptor.getDefaultLabel()), authenticationInterceptor.getDefaultLabel()
            )
        )
    }
}
