package com.evvetia.phenix.android.core.api.module.interceptors

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.phenix.android.core.api.module.interceptors.utils.injectToken
import com.evvetia.phenix.android.core.api.module.interceptors.utils.injectXCsrfToken
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor used to add the Authentication token (jwt) and the X-CSRF token to each request
 * @param authent Parameter containing alls needed data for being reinjected automatically
 * into the requests
 *
 */
class AuthenticationInterceptor(
    private val authent: FeatureRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The label is read once so the token and the X-CSRF token injected below are both taken
        // for the same label within a single request.
        val label = FeatureRepository.getDefaultLabel(authent)

        return chain.proceed(
            injectXCsrfToken(
                injectToken(chain.request(), label),
                label
            )
        )
    }
}
