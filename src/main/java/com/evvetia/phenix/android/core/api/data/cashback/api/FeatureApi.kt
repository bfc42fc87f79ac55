/*
 * Describes one Retrofit GET call for one feature of a person.
 */
package com.evvetia.phenix.android.core.api.data.cashback.api

import com.evvetia.phenix.android.core.api.data.cashback.model.Feature
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface FeatureApi {
    /**
     * Both path values are nullable here, but Retrofit throws if either is null when it builds the
     * request.
     */
    @GET("/cashback/api/v1/persons/{idPerson}/features/{id}")
    fun get(@Path(
      	value = "idPerson"
      ) idPerson: String?, @Path(
      	value = "id"
      ) id: String?): Call<Feature>
}
