/*
 * Describes one Retrofit GET call that fetches a person's contract data, decoded into a single
 * CashbackContractDto rather than a list.
 */
package com.evvetia.phenix.android.core.api.data.cashback.api

import com.evvetia.phenix.android.core.api.data.cashback.model.CashbackContractDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ContractApi {
    @GET("/cashback/api/v1/persons/{idPerson}/contracts")
    fun getContracts(@Path(
      	value = "idPerson"
      ) idPerson: String): Call<CashbackContractDto>
}
