/*
 * Fetches the hashtag list as one Hashtags response. PfmApiClientFactory builds this service.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Hashtags

import retrofit2.Call
import retrofit2.http.GET

interface CategorisationHashtagsApi {

    @GET("/pfmapi/api/v1/hashtags")
    fun getUsingGET6(): Call<Hashtags>
}
