package com.evvetia.phenix.android.core.api.module.interceptors

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.module.interceptors.utils.injectXApiKey
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor used to add the CMS API KEY to the headers of each request
 *
 */
class CmsInterceptor(private val resourcesRepository: ResourceProvider) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The CMS key is read from a string resource on every request, not cached, and is added as
        // an X-API key header.
        return chain.proceed(
            injectXApiKey(chain.request(), resourcesRepository.fetchString(R.string.apikey_cms))
        )
    }
}
