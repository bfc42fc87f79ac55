package com.evvetia.phenix.android.core.api.data.virtualis.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The body stays unparsed, and the caller has to read and close it. This is the same endpoint as
 * CartesRellesApi.getVisuel.
 */
interface VisuelApi {

    /**
     * Récupérer le visuel associé à une carte physique
     *
     * @param codeVisuel code visuel (required)
     * @param efs efs (optional)
     * @param extension extension (optional)
     * @return Call<ResponseBody>
     */
    @GET("/virtualisapi/api/v1/realcards/visuel/{codeVisuel}")
    fun getVisuel(
        @Path("codeVisuel") codeVisuel: String,
        @Query("efs") efs: String? = null,
        @Query("extension") extension: String? = null
    ): Call<ResponseBody>
}
