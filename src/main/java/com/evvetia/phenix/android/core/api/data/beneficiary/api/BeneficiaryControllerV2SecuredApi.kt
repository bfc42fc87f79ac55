package com.evvetia.phenix.android.core.api.data.beneficiary.api

import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Beneficiary Controller V2, operations under strong authentication
 */
interface BeneficiaryControllerV2SecuredApi {
    /**
     * @return Call&lt;List&lt;Beneficiary&gt;&gt;
     */
    @GET("/beneficiaryapi/api/v2/secured/beneficiaries")
    fun securedGetBeneficiaries(): Call<List<Beneficiary>>

    /**
     * @param beneficiary beneficiary (required)
     * @return Call&lt;Beneficiary&gt;
     */
    @POST("/beneficiaryapi/api/v2/secured/beneficiaries")
    fun addBeneficiary(
        @Body beneficiary: Beneficiary
    ): Call<Beneficiary>

    /**
     * @param id
     * @param beneficiary beneficiary (required)
     * @return Call&lt;Beneficiary&gt;
     */
    @PUT("/beneficiaryapi/api/v2/secured/beneficiaries/{id}")
    fun securedUpdateBeneficiary(
        @Path(value = "id") id: String,
        @Body beneficiary: Beneficiary
    ): Call<Beneficiary>
}
