package com.evvetia.phenix.android.core.api.data.transfersfedesv2.api

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Account
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Account Controller
 *
 */
interface AccountControllerApi {
    /**
     * accountsUsingGET
     * services API récupérant la liste des comptes
     *
     * @return List<Account>
     */
    @GET("/transfersfedesapi/api/accounts")
    fun getAccountsUsingGET(
    ): Call<List<Account>>


    /**
     * creditedAccountsUsingPOST
     * Service API de comptes créditables
     *
     * @param debitedContractNumber  (required)
     * @param creditedAccounts  (optional)
     * @return List<String>
     */
    @POST("/transfersfedesapi/api/credited-accounts/{debitedContractNumber}")
    fun getCreditedAccountsUsingPOST(
            @Path("debitedContractNumber") debitedContractNumber: String,
            @Body creditedAccounts: List<String>? = null
    ): Call<List<String>>

}
