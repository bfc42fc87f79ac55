package com.evvetia.phenix.android.core.api.data.beneficiary.api

import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.core.api.data.beneficiary.model.BeneficiaryCapability
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Recipient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Beneficiary Controller V2
 */
interface BeneficiaryControllerV2Api {
    /**
     * @return Call&lt;List&lt;Beneficiary&gt;&gt;
     */
    @GET("/beneficiaryapi/api/v2/beneficiaries")
    fun getBeneficiaries(): Call<List<Beneficiary>>

    /**
     * @param id
     * @return Call&lt;Beneficiary&gt;
     */
    @GET("/beneficiaryapi/api/v2/beneficiaries/{id}")
    fun getBeneficiary(
        @Path(value = "id") id: String
    ): Call<Beneficiary>

    /**
     * @param id
     * @return Call&lt;BeneficiaryCapability&gt;
     */
    @GET("/beneficiaryapi/api/v2/beneficiaries/{id}/capabilities")
    fun isUserAbleToModifyBeneficiary(
        @Path(value = "id") id: String
    ): Call<BeneficiaryCapability>

    /**
     * @param id
     * @return Call&lt;Unit&gt;
     */
    @DELETE("/beneficiaryapi/api/v2/beneficiaries/{id}")
    fun deleteBeneficiary(
        @Path(value = "id") id: String
    ): Call<Unit>

    /**
     * @param iban (required)
     * @return Call&lt;Recipient&gt;
     */
    @GET("/beneficiaryapi/api/v2/recipients")
    fun getRecipientByBankAccountNumberUsingGET(
        @Query(value = "iban") iban: String
    ): Call<Recipient>

    /**
     * Checks a beneficiary before it is added and returns it completed by the bank (bank, country).
     * @param beneficiary beneficiary (required)
     * @return Call&lt;Beneficiary&gt;
     */
    @POST("/beneficiaryapi/api/v2/beneficiaries/control")
    fun controlBeneficiary(
        @Body beneficiary: Beneficiary
    ): Call<Beneficiary>
}
