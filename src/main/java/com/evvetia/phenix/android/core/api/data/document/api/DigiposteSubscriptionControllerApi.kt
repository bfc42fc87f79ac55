/*
 * Retrofit contract for a person's Digiposte subscription: create, delete and read at one
 * person-scoped path, where only the GET returns a body.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.DigiposteSubscription
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DigiposteSubscriptionControllerApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the slash-less
     * paths below are appended to the base URL's path.
     */
    @POST("/documentapi/api/v2/persons/{personId}/digiposte-subscription")
    fun createSubscriptionDigiposteUsingPOST(
            @Path("personId") personId: String
    ): Call<Unit>

    @DELETE("documentapi/api/v2/persons/{personId}/digiposte-subscription")
    fun deleteSubscriptionDigiposteUsingDELETE(
            @Path("personId") personId: String
    ): Call<Unit>

    @GET("documentapi/api/v2/persons/{personId}/digiposte-subscription")
    fun getSubscriptionDigiposteUsingGET(
            @Path("personId") personId: String
    ): Call<DigiposteSubscription>

}
