package com.evvetia.phenix.android.core.api.data.transfersfedesv2.api

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.NewBuild
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Quality Check Controller
 * Qualimétrie
 *
 */
interface QualityCheckControllerApi {
    /**
     * checkbuildUsingPOST
     *
     * @param build  (required)
     * @return Any
     */
    @POST("/transfersfedesapi/api/v1/qualitycheck/checkbuild")
    fun checkbuildUsingPOST(
            @Body build: NewBuild
    ): Call<Any>


    /**
     * isvalidUsingGET
     *
     * @param applicationName  (required)
     * @param codeBoite  (required)
     * @param scmRevision  (required)
     * @return Any
     */
    @GET("/transfersfedesapi/api/v1/qualitycheck/isvalid/{codeBoite}/{applicationName}/{scmRevision}")
    fun isvalidUsingGET(
            @Path("applicationName") applicationName: String, 
            @Path("codeBoite") codeBoite: String, 
            @Path("scmRevision") scmRevision: String
    ): Call<Any>

}
