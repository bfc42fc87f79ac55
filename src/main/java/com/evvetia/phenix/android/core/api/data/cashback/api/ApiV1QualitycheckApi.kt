package com.evvetia.phenix.android.core.api.data.cashback.api

import com.evvetia.phenix.android.core.api.data.cashback.model.NewBuild
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with "/", so Retrofit resolves it against the host root and drops any path
 * segment of the base URL. In isvalid, path values are percent-encoded and validatorSpring is sent
 * as its toString() text.
 */
interface ApiV1QualitycheckApi {
    /**
     * enregistre les informations du build demandé
     * @param newBuild build à enregistrer
     * @return [Call]<[Any]>
     */
    @POST("/cashback/api/v1/qualitycheck/checkbuild")
    fun checkbuild(@Body newBuild: NewBuild): Call<Any>

    /**
     * verifie la compliance d&#39;un objet contre un check
     * @param codeBoiteDuCheckVerfierExColon3810 code boite du check à verfier  (ex: 3810)
     * @param nomDeLQuoteApplicationConcernEParLeCheckVRifierExColonTopaze nom de l&#39;application concernée par le check à vérifier  (ex: topaze)
     * @param revisionDuScmDuCheckVerifierExColon78451 revision du scm du check à verifier  (ex: 78451)
     * @param validatorSpring
     * @return [Call]<[Any]>
     */
    @GET("/cashback/api/v1/qualitycheck/isvalid/{codeBoite}/{applicationName}/{scmRevision}")
    fun isvalid(@Path(
      	value = "codeBoite"
      ) codeBoiteDuCheckVerfierExColon3810: String, @Path(
      	value = "applicationName"
      ) nomDeLQuoteApplicationConcernEParLeCheckVRifierExColonTopaze: String, @Path(
      	value = "scmRevision"
      ) revisionDuScmDuCheckVerifierExColon78451: String, @Query(
      	value = "validatorSpring"
      ) validatorSpring: Any): Call<Any>
}
