/*
 * Declares Retrofit endpoints to read, grant and withdraw a person's consent. All three share one
 * path and differ only by HTTP method. Retrofit builds the implementation, and each returned Call
 * sends nothing until it is executed or enqueued.
 */
package com.evvetia.phenix.android.core.api.data.cashback.api

import com.evvetia.phenix.android.core.api.data.cashback.model.ConsentDto
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ConsentsApi {
    @GET("/cashback/api/v1/persons/{idPerson}/consents")
    fun getConsent(@Path(
      	value = "idPerson"
      ) idPerson: String): Call<ConsentDto>

    @POST("/cashback/api/v1/persons/{idPerson}/consents")
    fun giveConsent(@Path(
      	value = "idPerson"
      ) idPerson: String): Call<ConsentDto>

    @DELETE("/cashback/api/v1/persons/{idPerson}/consents")
    fun removeConsent(@Path(
      	value = "idPerson"
      ) idPerson: String): Call<Unit>
}
