/*
 * Describes a POST that puts the person id in the path and sends an AccountTransferDto as the JSON
 * body, asking the server to refresh that person's paid rewards.
 */
package com.evvetia.phenix.android.core.api.data.cashback.api

import com.evvetia.phenix.android.core.api.data.cashback.model.AccountTransferDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RewardsApi {
    /**
     * Actualise les rewards payés de la personne
     * @return [Call]<[Unit]>
     */
    @POST("/cashback/api/v1/rewards/{idPerson}")
    fun getRewardsPaid(@Path(
      	value = "idPerson"
      ) idPerson: String, @Body accountTransferDto: AccountTransferDto): Call<Unit>
}
