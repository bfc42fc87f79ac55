/*
 * Declares a parameterless Retrofit GET returning a list of Devise; its path places oauth before
 * the version segment.
 */
package com.evvetia.phenix.android.core.api.data.virement.api

import com.evvetia.phenix.android.core.api.data.virement.model.Devise
import retrofit2.Call
import retrofit2.http.GET

interface DevisesApi {
    
    /**
     * list devise
     * @return [Call]<[kotlin.collections.List<Devise>]>
     */
    @GET("/virementapi/oauth/v1/devise")
    fun getDevises(): Call<kotlin.collections.List<Devise>>

}
