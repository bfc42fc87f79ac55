/*
 * Retrofit contract that reads and replaces a single dematerialization Status at one fixed path
 * with no identifier in the URL; the PUT also returns a Status.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.Status
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface DematerializationControllerApi {

    @GET("documentapi/api/v2/dematerialization")
    fun getDematerializationUsingGET(
    ): Call<Status>

    @PUT("documentapi/api/v2/dematerialization")
    fun putDematerializationUsingPUT(
            @Body status: Status
    ): Call<Status>

}
