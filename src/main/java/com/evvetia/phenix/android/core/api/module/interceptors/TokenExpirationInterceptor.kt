package com.evvetia.phenix.android.core.api.module.interceptors

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.Resettable
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor used to detect when the token has expired
 * and reset the context if it is Resettable
 */
class TokenExpirationInterceptor(private val context: Context) : Interceptor {

    companion object {
        const val HTTP_TOKEN_EXPIRED: Int = 401
    }

    /**
     * Acts after the response arrives: the request is sent unchanged, and only the status code is
     * inspected.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Any 401 counts as expiry. Nothing is reset unless the context implements Resettable, and
        // the response is always returned to the caller.
        if (response.code == HTTP_TOKEN_EXPIRED) {
            (context as? Resettable)?.reset()
        }

        return response
    }
}
