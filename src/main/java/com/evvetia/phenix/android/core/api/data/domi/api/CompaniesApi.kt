/*
 * Retrofit service with one POST that sends a CompaniesRequest body and returns CompaniesResponse.
 */
package com.evvetia.phenix.android.core.api.data.domi.api

import com.evvetia.phenix.android.core.api.data.domi.model.CompaniesRequest
import com.evvetia.phenix.android.core.api.data.domi.model.CompaniesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CompaniesApi {

    /**
     * The leading slash makes this path absolute from the base URL's host.
     */
    @POST("/domiapi/oauth/json/accounts/companiesList")
    fun getCompanies(
        @Body companiesRequest: CompaniesRequest
    ): Call<CompaniesResponse>
}
