package com.evvetia.phenix.android.core.api.data.security.api

import com.evvetia.phenix.android.core.api.data.security.model.Application
import com.evvetia.phenix.android.core.api.data.security.model.CheckTotpInfos
import com.evvetia.phenix.android.core.api.data.security.model.CoordonneesOTPJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.GenerateOtpJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.GenerateSeedOperationJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.GenerateSeedOperationJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.GetApplicationsInstalleesRequest
import com.evvetia.phenix.android.core.api.data.security.model.GetSensitiveOperationDataJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.GetSensitiveOperationSecurityJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.GetSensitiveOperationSecurityJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.InitSensitiveOperationJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.InitSensitiveOperationJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.TriggerCrossCanalRequest
import com.evvetia.phenix.android.core.api.data.security.model.TriggerCrossCanalResponse
import com.evvetia.phenix.android.core.api.data.security.model.ValidateOtpJsonRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SensitiveOperationApi {

     /**
      * This service is used to generate a seed for a sensitive operation
      * @param authorization 
      * @param request 
      * @return [Call]<[GenerateSeedOperationJsonResponse]>

     */
    @POST("/securityapi/operation/generateSeed")
    fun generateSeed(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: GenerateSeedOperationJsonRequest
    ): Call<GenerateSeedOperationJsonResponse>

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

     /**
      * This service is used to get the security parameters type (OTP or fingerprint) to proceed the sensitive operation
      * @param id 
      * @param authorization 
      * @param request 
      * @return [Call]<[GetSensitiveOperationSecurityJsonResponse]>

     */
    @POST("/securityapi/operation/{id}/security")
    fun getSensitiveOperationSecurity(
        @Path("id") id: kotlin.String, @Header(value = "Authorization") authorization: kotlin.String, @Body request: GetSensitiveOperationSecurityJsonRequest
    ): Call<GetSensitiveOperationSecurityJsonResponse>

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
      * This service is used to generate a OTP to proceed the sensitive operation
      * @param authorization 
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/otp/generate")
    fun generateOtp(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: GenerateOtpJsonRequest
    ): Call<Unit>

     /**
      * This service is used to generate an OTP for CC > SP
      * @return [Call]<[CoordonneesOTPJsonResponse]>

     */
    @POST("/securityapi/person/coordonnees")
    fun personCoordonneesPost(

    ): Call<CoordonneesOTPJsonResponse>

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
      * This service is used to validate the OTP to proceed the sensitive operation
      * @param authentication 
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/otp/validate")
    fun otpValidatePost(
        @Header(value = "Authentication") authentication: kotlin.String, @Body request: ValidateOtpJsonRequest
    ): Call<Unit>


     /**
      * This service is used to initiate a sensitive operation
      * @param authorization 
      * @param request 
      * @return [Call]<[InitSensitiveOperationJsonResponse]>

     */
    @POST("/securityapi/operation")
    fun initiateSensitiveOperation(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: InitSensitiveOperationJsonRequest
    ): Call<InitSensitiveOperationJsonResponse>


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

}
