package com.evvetia.phenix.android.core.api.data.transfersfedesv2.api

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Beneficiary
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Beneficiary Controller
 * Bénéficiaire
 *
 */
interface BeneficiaryControllerApi {
    /**
     * addBeneficiaryUsingPOST
     *
     * @return Beneficiary
     */
    @POST("/transfersfedesapi/api/beneficiaries/")
    fun addBeneficiaryUsingPOST(
    ): Call<Beneficiary>


    /**
     * addBeneficiaryOtpUsingPOST
     *
     * @return Beneficiary
     */
    @POST("/transfersfedesapi/api/beneficiaries/otp")
    fun addBeneficiaryOtpUsingPOST(
    ): Call<Beneficiary>


    /**
     * addSecuredBeneficiaryUsingPOST
     *
     * @param beneficiary  (optional)
     * @return Beneficiary
     */
    @POST("/transfersfedesapi/api/beneficiaries/secure")
    fun addSecuredBeneficiaryUsingPOST(
            @Body beneficiary: Beneficiary? = null
    ): Call<Beneficiary>


    /**
     * beneficiariesUsingGET
     *
     * @param debitAccountContractId  (optional)
     * @return List<Beneficiary>
     */
    @GET("/transfersfedesapi/api/beneficiaries")
    fun getBeneficiariesUsingGET(
            @Query("debitAccountContractId") debitAccountContractId: String? = null
    ): Call<List<Beneficiary>>


    /**
     * beneficiaryUsingGET
     *
     * @param beneficiaryId  (required)
     * @return Beneficiary
     */
    @GET("/transfersfedesapi/api/beneficiaries/{beneficiaryId}")
    fun getBeneficiaryUsingGET(
            @Path("beneficiaryId") beneficiaryId: String
    ): Call<Beneficiary>

}
