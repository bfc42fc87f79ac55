package com.evvetia.phenix.android.core.api.data.profil.api

import com.evvetia.phenix.android.core.api.data.profil.model.OTPRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * OTP Controller
 */
interface OtpControllerApi {

    /**
     * Envoi d'un OTP
     * @param otpRequest
     */
    @POST("/profilapi/api/v1/otp")
    fun sendOtpUsingPOST(
        @Body otpRequest: OTPRequest
    ): Call<Unit>
}
