package com.evvetia.phenix.android.core.api.module.interceptors

import com.evvetia.phenix.android.core.api.module.interceptors.utils.injectAccept
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor used to add the Accept Headers to be used specifically with the
 * Transfersfedesv2 API
 *
 */
class Transfersfedesv2Interceptor : Interceptor {

    companion object {
        /**
         * JSON version 2.0 is listed first, then plain text, then any type as a fallback.
         */
        private const val HEADERS = "application/json;version=2.0, text/plain, */*"

        /**
         * Add the accept headers necessary for the Tranferfedes v2 API.
         */
        fun addAccept(request: Request) = injectAccept(request, HEADERS)
    }

    /**
     * addAccept is also public on the companion, so a request can get these headers without going
     * through this interceptor.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(addAccept(request))
    }
}
