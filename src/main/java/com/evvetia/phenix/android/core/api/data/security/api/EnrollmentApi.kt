package com.evvetia.phenix.android.core.api.data.security.api

import com.evvetia.phenix.android.core.api.data.security.model.AllowedEnrollmentsJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.AssociatePublicKeyJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.BankCardInfosJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.BiometryStatusJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.CheckTotpInfos
import com.evvetia.phenix.android.core.api.data.security.model.CoordonneesOTPJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.CreateTokensJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.DeviceInfos
import com.evvetia.phenix.android.core.api.data.security.model.GetEnrolledDevicesJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.GetEnrolledDevicesJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.GetEnrollmentStatusJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.GetEnrollmentStatusJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.GetPublicKeyStatusJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.GetPublicKeyStatusJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.ModifyDeviceJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.ModifyMCodeRequest
import com.evvetia.phenix.android.core.api.data.security.model.ModifyMCodeV2Request
import com.evvetia.phenix.android.core.api.data.security.model.ModifySerialNumberDeviceJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.PasswordHashJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.PasswordRecoveryJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.ReinitMCodeRequest
import com.evvetia.phenix.android.core.api.data.security.model.RequestSeedJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.RevokeSeedDeviceJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.UpdateDeviceJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.ValidateMobileStrongAuthJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.ValidatePublicKeyJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.ValidateSeedJsonRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface EnrollmentApi {

     /**
      * This service is used to send one more seed on already associated device, or for first enrollment to validate the created account
      * @param authorization 
      * @return [Call]<[CoordonneesOTPJsonResponse]>

     */
    @POST("/securityapi/enrollment/sendNewSeedToAlreadyEnrolledDevice")
    fun enrollmentSendNewSeedToAlreadyEnrolledDevicePost(
        @Header(value = "Authorization") authorization: kotlin.String
    ): Call<CoordonneesOTPJsonResponse>

     /**
      * This service is used to enroll a mobile device and store enrollment seed
      * @param authorization 
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/enrollment/requestSeed")
    fun requestSeed(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: RequestSeedJsonRequest
    ): Call<Unit>

     /**
      * This service is used to generate and store the public key of the device associated to the SI
      * @param authorization 
      * @param request 
      * @return [Call]<[kotlin.String]>
      */
    @POST("/securityapi/enrollment/public-key")
    fun associatePublicKey(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: AssociatePublicKeyJsonRequest
    ): Call<kotlin.String>

     /**
      * This service is used to change the M_code hash
      * @param authorization 
      * @param request 
      * @return [Call]<[Unit]>
      */
    @PUT("/securityapi/device/mcode")
    fun modifyMCodeV2(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: ModifyMCodeV2Request
    ): Call<Unit>

     /**
      * This service is used to validate a mobile strong authentication
      * @param xEVVETIAClientId 
      * @param request 
      * @param xEVVETIAClientSecret 
      * @return [Call]<[ValidateMobileStrongAuthJsonResponse]>

     */
    @POST("/securityapi/oath/authenticate")
    fun validateMobileStrongAuth(
        @Header(value = "X-EVVETIA-ClientId") xEVVETIAClientId: kotlin.String, @Body request: CheckTotpInfos, @Header(value = "X-EVVETIA-ClientSecret") xEVVETIAClientSecret: kotlin.String
    ): Call<ValidateMobileStrongAuthJsonResponse>

     /**
      * This service is used to validate seed for mobile device enrollment
      * @param authorization 
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/enrollment/validateSeed")
    fun validateSeed(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: ValidateSeedJsonRequest
    ): Call<Unit>

     /**
      * This service is used to cancel the enrollment process
      * @param authorization 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/enrollment/cancelPending")
    fun enrollmentCancelPendingPost(
        @Header(value = "Authorization") authorization: kotlin.String
    ): Call<Unit>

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
      * This service is used to revoke a seed associated to a device
      * @param authorization 
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/revokeSeedDevice")
    fun revokeSeedDevice(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: RevokeSeedDeviceJsonRequest
    ): Call<Unit>

     /**
      * This service is used to get user&#39;s enrolled devices
      * @param authorization 
      * @param request 
      * @return [Call]<[GetEnrolledDevicesJsonResponse]>

     */
    @POST("/securityapi/v2/enrollment/devices")
    fun getEnrollmentDevice2(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: GetEnrolledDevicesJsonRequest
    ): Call<GetEnrolledDevicesJsonResponse>

     /**
      * This service is used to get user&#39;s enrolled devices
      * @param authorization 
      * @param request 
      * @return [Call]<[kotlin.collections.List<DeviceInfos>]>
      */
    @POST("/securityapi/enrollment/devices")
    fun getEnrollmentDevice(
            @Header(value = "Authorization") authorization: kotlin.String, @Body request: GetEnrolledDevicesJsonRequest
    ): Call<kotlin.collections.List<DeviceInfos>>

     /**
      * This service is used to get user&#39;s enrollment status
      * @param authorization 
      * @param request 
      * @return [Call]<[GetEnrollmentStatusJsonResponse]>

     */
    @POST("/securityapi/enrollment/getEnrollmentStatus")
    fun getEnrollmentStatus(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: GetEnrollmentStatusJsonRequest
    ): Call<GetEnrollmentStatusJsonResponse>

     /**
      * This service is used to get user&#39;s public key status
      * @param authorization 
      * @param request 
      * @return [Call]<[GetPublicKeyStatusJsonResponse]>

     */
    @POST("/securityapi/enrollment/public-key/status")
    fun getPublicKeyStatus(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: GetPublicKeyStatusJsonRequest
    ): Call<GetPublicKeyStatusJsonResponse>

     /**
      * This service is used to get bank card infos
      * @param authorization 
      * @return [Call]<[BankCardInfosJsonResponse]>
      */
    @POST("/securityapi/bankCard/infos")
    fun getInfosBankCard(
        @Header(value = "Authorization") authorization: kotlin.String
    ): Call<BankCardInfosJsonResponse>

     /**
      * This service is used to get password hash info to recover password
      * @param si 
      * @param efs 
      * @param access 
      * @param authorization 
      * @return [Call]<[PasswordHashJsonResponse]>

     */
    @POST("/securityapi/password/hash/{si}/{efs}/{access}")
    fun getPasswordHashInfo(
            @Path("si") si: kotlin.String, @Path("efs") efs: kotlin.String, @Path("access") access: kotlin.String, @Header(value = "Authorization") authorization: kotlin.String
    ): Call<PasswordHashJsonResponse>

     /**
      * This service is used to get device biometry status
      * @param authorization 
      * @return [Call]<[BiometryStatusJsonResponse]>
      */
    @POST("/securityapi/device/biometry/status")
    fun getBiometryStatus(
        @Header(value = "Authorization") authorization: kotlin.String
    ): Call<BiometryStatusJsonResponse>

     /**
      * This service is used to allow enrollments information
      * @param authorization 
      * @return [Call]<[AllowedEnrollmentsJsonResponse]>
      */
    @GET("/securityapi/allowed-enrollments")
    fun allowedEnrollmentsGet(
        @Header(value = "Authorization") authorization: kotlin.String
    ): Call<AllowedEnrollmentsJsonResponse>

     /**
      * This service is used to recover password
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/password/recovery")
    fun recoverPassword(
        @Body request: PasswordRecoveryJsonRequest
    ): Call<Unit>

     /**
      * This service is used to disable device biometry for device
      * @param authorization 
      * @param authentication 
      * @param xEvvetiaSecuChannel 
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/device/biometry/disabled")
    fun disabledBiometry(
        @Header(value = "Authorization") authorization: kotlin.String, @Header(value = "Authentication") authentication: kotlin.String, @Header(value = "X-Evvetia-SecuChannel") xEvvetiaSecuChannel: kotlin.String, @Body request: UpdateDeviceJsonRequest
    ): Call<Unit>

     /**
      * This service is used to enable device biometry for device
      * @param authorization 
      * @param authentication 
      * @param xEvvetiaSecuChannel 
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/device-biometry")
    fun enableBiometry(
        @Header(value = "Authorization") authorization: kotlin.String, @Header(value = "Authentication") authentication: kotlin.String, @Header(value = "X-Evvetia-SecuChannel") xEvvetiaSecuChannel: kotlin.String, @Body request: UpdateDeviceJsonRequest
    ): Call<Unit>

     /**
      * This service is used to create new password
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/device/reinitmcode")
    fun deviceReinitmcodePost(
        @Body request: ReinitMCodeRequest
    ): Call<Unit>

     /**
      * This service is used to change the M_code hash
      * @param authorization 
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/modifyMcode")
    fun modifyMCode(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: ModifyMCodeRequest
    ): Call<Unit>

     /**
      * This service is used to register in bdd information linked to the device of certification, before enrolment.
      * @param authorization 
      * @param request 
      * @return [Call]<[ModifyDeviceJsonResponse]>

     */
    @PUT("/securityapi/device/serialnumber")
    fun modifySerialNumberDevice(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: ModifySerialNumberDeviceJsonRequest
    ): Call<ModifyDeviceJsonResponse>

     /**
      * This service is used to store user&#39;s biometry secret
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/device/biometry/secret")
    fun storeBiometrySecret(
        @Body request: UpdateDeviceJsonRequest
    ): Call<Unit>


     /**
      * This service is used to store user&#39;s public key
      * @param authorization 
      * @param request 
      * @return [Call]<[kotlin.String]>
      */
    @PUT("/securityapi/enrollment/public-key")
    fun validatePublicKey(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: ValidatePublicKeyJsonRequest
    ): Call<kotlin.String>

}
