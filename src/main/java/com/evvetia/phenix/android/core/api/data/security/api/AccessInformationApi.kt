package com.evvetia.phenix.android.core.api.data.security.api

import com.evvetia.phenix.android.core.api.data.security.model.AccessRecoveryJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.AccessRecoveryJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.InfosAccessResponse
import com.evvetia.phenix.android.core.api.data.security.model.InlineResponse200
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths start with "/", so Retrofit resolves them against the base URL's host and drops any path
 * the base URL carries. getInfosAccess posts an empty body and sets no Authorization header
 * itself. accesHistory leaves the action query parameter out when it is null.
 */
interface AccessInformationApi {

    /**
     * This service is used to get offset information of user
     * @return [Call]<[InfosAccessResponse]>
     */
    @POST("/securityapi/infosAcces")
    fun getInfosAccess(
        
    ): Call<InfosAccessResponse>

     /**
      * This service is used to get history of logins for user
      * @param rowStart 
      * @param rowEnd 
      * @param action 
      * @param authorization 
      * @return [Call]<[kotlin.collections.List<InlineResponse200>]>
      */
    @POST("/securityapi/accesHistory")
    fun accesHistory(
        @Query(value = "rowStart") rowStart: kotlin.Int, @Query(value = "rowEnd") rowEnd: kotlin.Int, @Query(value = "action") action: kotlin.String? = null, @Header(value = "Authorization") authorization: kotlin.String
    ): Call<kotlin.collections.List<InlineResponse200>>

     /**
      * This service is used to restore a user&#39;s access
      * @param request 
      * @return [Call]<[AccessRecoveryJsonResponse]>
      */
    @POST("/securityapi/access/recovery")
    fun accesRecovery(
        @Body request: AccessRecoveryJsonRequest
    ): Call<AccessRecoveryJsonResponse>

}
