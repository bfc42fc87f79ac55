package com.evvetia.phenix.android.core.api.module.interceptors

import com.evvetia.phenix.android.core.api.module.interceptors.utils.injectAccept
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor used to add specific accept headers for the Virtualis API.
 *
 */
class VirtualisInterceptor : Interceptor {

    companion object {
        /**
         * Same Accept value as the Transfersfedesv2 interceptor, kept as a separate constant for
         * the Virtualis API.
         */
        private const val HEADERS: String = "application/json;version=2.0, text/plain, */*"

        /**
         * Add the accept headers necessary for the Virtualis API.
         */
        fun addAccept(request: Request) = injectAccept(request, HEADERS)
    }

    /**
     * The Accept header is applied here the same way that addAccept applies it to requests outside
     * the interceptor.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(
            addAccept(request)
        )
    }
}
