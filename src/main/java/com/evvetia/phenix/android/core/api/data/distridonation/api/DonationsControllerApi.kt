/*
 * Declares one Retrofit POST that sends a list of Donation objects as the body for a contract and
 * is typed to receive a list of Donation back.
 */
package com.evvetia.phenix.android.core.api.data.distridonation.api

import com.evvetia.phenix.android.core.api.data.distridonation.model.Donation
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DonationsControllerApi {
    @POST("/distri-donation-api/api/v1/contracts/{contractId}/donations")
    fun postDonationUsingPOST(
        @Path("contractId") contractId: String,
        @Body donations: List<Donation>,
    ): Call<List<Donation>>
}
