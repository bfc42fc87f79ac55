package com.evvetia.phenix.android.core.api.data.security.api

import com.evvetia.phenix.android.core.api.data.security.model.Application
import com.evvetia.phenix.android.core.api.data.security.model.CheckTotpInfos
import com.evvetia.phenix.android.core.api.data.security.model.CreateTokensJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.GetApplicationsInstalleesRequest
import com.evvetia.phenix.android.core.api.data.security.model.GetSensitiveOperationDataJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.TriggerCrossCanalRequest
import com.evvetia.phenix.android.core.api.data.security.model.TriggerCrossCanalResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CrossCanalApi {

     /**
      * This service is used to generate a &#39;php&#39; token that will store in session and will be able to consume webconnector.
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/xcanal-authenticate")
    fun xcanalAuthenticatePost(
        
        @Body request: CreateTokensJsonRequest
    ): Call<Unit>

     /**
      * This service is used to trigger crossCanal action for a sensitive operation
      * @param id 
      * @param request 
      * @return [Call]<[TriggerCrossCanalResponse]>

     */
    @POST("/securityapi/operation/{id}/xcanal")
    fun triggerCrossCanal(
        @Path("id") id: kotlin.String, @Body request: TriggerCrossCanalRequest
    ): Call<TriggerCrossCanalResponse>

     /**
      * This service is used to get the list of applications installed on user&#39;s device
      * @param request 
      * @return [Call]<[kotlin.collections.List<Application>]>
      */
    @POST("/securityapi/applications")
    fun getApplications(
        
        @Body request: GetApplicationsInstalleesRequest
    ): Call<kotlin.collections.List<Application>>

     /**
      * This service is used to validate the OTP to proceed the sensitive operation
      * @param xEvvetiaSecuChannel 
      * @param request 
      * @return [Call]<[TriggerCrossCanalResponse]>

     */
    @PUT("/securityapi/xcanal-operation")
    fun validateXcanalSensitiveOperation(
        @Header(value = "X-Evvetia-SecuChannel") xEvvetiaSecuChannel: kotlin.String, @Body request: CheckTotpInfos
    ): Call<TriggerCrossCanalResponse>


     /**
      * This service is used to generate params for a sensitive operation
      * @param pathId 
      * @param deviceVendor 
      * @param deviceModel 
      * @param deviceSerialNumber 
      * @return [Call]<[GetSensitiveOperationDataJsonResponse]>
      */
    @GET("/securityapi/operation/{pathId}/params")
    fun getSensitiveOperationData(
        @Path("pathId") pathId: kotlin.String, @Header(value = "deviceVendor") deviceVendor: kotlin.String, @Header(value = "deviceModel") deviceModel: kotlin.String, @Header(value = "deviceSerialNumber") deviceSerialNumber: kotlin.String
    ): Call<GetSensitiveOperationDataJsonResponse>

}
