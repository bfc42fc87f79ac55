/*
 * Adds the contact API key, read from a string resource, to each outgoing request before passing
 * the request down the OkHttp chain.
 */
package com.evvetia.phenix.android.core.api.module.interceptors

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.module.interceptors.utils.injectApiKey
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor used to add THE API KEY for CONTACT API
 *
 */
class ContactInterceptor(private val resourcesRepository: ResourceProvider) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the request is rewritten, and the response comes back from the chain unchanged.
        return chain.proceed(
            injectApiKey(chain.request(), resourcesRepository.fetchString(R.string.apikey_contact))
        )
    }
}
