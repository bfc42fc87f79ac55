package com.evvetia.phenix.android.core.api.data.security.api

import com.evvetia.phenix.android.core.api.data.security.model.GetPersonJsonResponse
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Unless a registered converter overrides it, birthdate is sent as BigDecimal.toString(), so a
 * negative scale gives exponent form such as "1.99E+7".
 */
interface PersonInformationApi {

     /**
      * This service is used to get the person information
      * @param si 
      * @param efs 
      * @param accesscode 
      * @param birthdate 
      * @return [Call]<[GetPersonJsonResponse]>

     */
    @GET("/securityapi/person")
    fun getPerson(
        @Query(value = "si") si: kotlin.String, @Query(value = "efs") efs: kotlin.String, @Query(value = "accesscode") accesscode: kotlin.String, @Query(value = "birthdate") birthdate: BigDecimal
    ): Call<GetPersonJsonResponse>

}
