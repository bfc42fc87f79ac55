/*
 * Declares a Retrofit GET endpoint that loads one CMS resource by name and returns it as a
 * deferred CmsJson call.
 */
package com.evvetia.phenix.android.core.api.data.cms.api

import com.evvetia.phenix.android.core.api.data.cms.model.CmsJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The resource value fills the path segment, so "banner" requests cmsapi/json/banner relative to
 * the client's base URL.
 */
interface CmsApi {

    /**
     * @return [retrofit2.Call] with <[com.evvetia.phenix.android.core.api.data.cms.model.CmsJson]>
     */
    @GET("cmsapi/json/{resource}")
    fun fetchCmsResourceUsingGET(
        @Path("resource") resource: String
    ): Call<CmsJson>
}
