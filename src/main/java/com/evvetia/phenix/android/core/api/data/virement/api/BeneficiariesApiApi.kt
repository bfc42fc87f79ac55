package com.evvetia.phenix.android.core.api.data.virement.api

import com.evvetia.phenix.android.core.api.data.virement.model.Beneficiary
import com.evvetia.phenix.android.core.api.data.virement.model.BeneficiaryList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface BeneficiariesApiApi {
    
    /**
     * Create beneficiary
     * @param body beneficiary to create
     * @return [Call]<[Beneficiary]>
     */
    @POST("/virementapi/v1/beneficiaries")
    fun createBeneficiary(@Body body: Beneficiary): Call<Beneficiary>
    
    /**
     * Create a beneficiary in a beneficiary list
     * @param beneficiaryiD Id de la bénéficiaire 
     * @param body beneficiary to create
     * @return [Call]<[Beneficiary]>
     */
    @POST("/virementapi/v1/beneficiariesLIsts/{beneficiaryiD}")
    fun createBeneficiaryInLIst(@Path("beneficiaryiD") beneficiaryiD: kotlin.String, @Body body: Beneficiary): Call<Beneficiary>
    
    /**
     * Delete beneficiary
     * Delete a beneficiary by its id.
     * @param beneficiaryId Beneficiary id 
     * @return [Call]<[Any]>
     */
    @DELETE("/virementapi/v1/beneficiaries/{beneficiaryId}")
    fun deleteBeneficiary(@Path("beneficiaryId") beneficiaryId: kotlin.String): Call<Any>
    
    /**
     * get beneficiaries
     * @return [Call]<[kotlin.collections.List<Beneficiary>]>
     */
    @GET("/virementapi/v1/beneficiaries")
    fun getBeneficiaries(): Call<kotlin.collections.List<Beneficiary>>
    
    /**
     * get beneficiaries lists
     * @return [Call]<[kotlin.collections.List<BeneficiaryList>]>
     */
    @GET("/virementapi/v1/beneficiariesLists")
    fun getBeneficiariesLists(): Call<kotlin.collections.List<BeneficiaryList>>
    
    /**
     * get benificiary
     * Get a beneficiary by its id.
     * @param beneficiaryId Beneficiary id 
     * @return [Call]<[kotlin.collections.List<Beneficiary>]>
     */
    @GET("/virementapi/v1/beneficiaries/{beneficiaryId}")
    fun getBeneficiary(@Path("beneficiaryId") beneficiaryId: kotlin.String): Call<kotlin.collections.List<Beneficiary>>
    
    /**
     * Update beneficiary
     * Update a beneficiary by its id.
     * @param beneficiaryId beneficiary id 
     * @param body updated beneficiary
     * @return [Call]<[Beneficiary]>
     */
    @PUT("/virementapi/v1/beneficiaries/{beneficiaryId}")
    fun updateBeneficiary(@Path("beneficiaryId") beneficiaryId: kotlin.String, @Body body: Beneficiary): Call<Beneficiary>

}
