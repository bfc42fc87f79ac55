/*
 * Retrofit contract for liveness checks: a POST starts a check from a DocumentControl and returns
 * ControlLifeSettings, and a GET reads a check's details by id as ControleVivant.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.ControlLifeSettings
import com.evvetia.phenix.android.core.api.data.document.model.ControleVivant
import com.evvetia.phenix.android.core.api.data.document.model.DocumentControl
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LivenessControllerApi {

    @GET("documentapi/api/v1/liveness/{id}")
    fun checkLifeDetailsUsingGET(
        @Path("id") id: String
    ): Call<ControleVivant>

    /**
     * The leading slash resolves this path from the host root, unlike the GET above, which is
     * appended to the base URL path.
     */
    @POST("/documentapi/api/v1/liveness")
    fun checkLifeUsingPOST(
        @Body documentControl: DocumentControl
    ): Call<ControlLifeSettings>

}
