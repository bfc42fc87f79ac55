package com.evvetia.phenix.android.core.api.b2b.data.professionv2.api

import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.InsuranceCodes
import retrofit2.Call
import retrofit2.http.GET

/**
 * Unlike the list endpoints, insurance codes arrive wrapped in one InsuranceCodes object.
 */
interface IARDApi {

    /**
     * List of Insurance Code
     *
     * List of possible Insurance status
     *
     * @return [Call]<[InsuranceCodes]>
     *          List of Insurance Codes
     *
     */
    @GET("/profession/v2/insuranceCodes")
    fun getInsuranceCodes(): Call<InsuranceCodes>

}
