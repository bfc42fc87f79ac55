/*
 * Describes one Retrofit GET call that returns the eligibility of the person whose id fills the
 * idPerson path segment.
 */
package com.evvetia.phenix.android.core.api.data.cashback.api

import com.evvetia.phenix.android.core.api.data.cashback.model.Eligibility
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface EligibilityApi {
    @GET("/cashback/api/v1/persons/{idPerson}/eligibility")
    fun getEligibility(@Path(
      	value = "idPerson"
      ) idPerson: String): Call<Eligibility>
}
