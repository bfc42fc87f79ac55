package com.evvetia.phenix.android.core.api.data.publication.api

import com.evvetia.phenix.android.core.api.data.publication.model.NewBuild
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Body

/**
 * Retrofit binds path values by placeholder name, not by argument order. So isvalidUsingGET can
 * take applicationName first while the URL puts codeBoite first. The checkbuild path starts with
 * "/" and resolves from the host root.
 */
@Suppress("UNUSED_PARAMETER")
interface QualityCheckControllerApi {
    /**
     * checkbuildUsingPOST
     *
     * @param build build (required)
     * @return [Call]<[Any]>
     */
    @POST("/publicationapi/qualitycheck/checkbuild")
    fun checkbuildUsingPOST(@Body build: NewBuild): Call<Any>

    /**
     * isvalidUsingGET
     *
     * @param applicationName applicationName (required)
     * @param codeBoite codeBoite (required)
     * @param scmRevision scmRevision (required)
     * @return [Call]<[Any]>
     */
    @GET("publicationapi/qualitycheck/isvalid/{codeBoite}/{applicationName}/{scmRevision}")
    fun isvalidUsingGET(@Path("applicationName") applicationName: String, @Path("codeBoite") codeBoite: String, @Path("scmRevision") scmRevision: String): Call<Any>

}
