package com.evvetia.phenix.android.core.api.data.beneficiary.api

import com.evvetia.phenix.android.core.api.data.beneficiary.model.Country
import retrofit2.Call
import retrofit2.http.GET

/**
 * Country Controller V2
 */
interface CountryControllerV2Api {
    /**
     * @return Call&lt;List&lt;Country&gt;&gt;
     */
    @GET("/beneficiaryapi/api/v2/countries")
    fun getCountriesUsingGET(): Call<List<Country>>
}
