/*
 * Retrofit interface for a person's KYC action history: one call posts a HistoryData record, and
 * two others read or delete the history addressed by the efs and id path segments. Each method
 * returns an unexecuted Call decoded as an ActionHistorique.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.api

import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.ActionHistorique
import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.HistoryData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API pour la récupération de l'historique KYC d'une personne
 */
interface RecuperationDeLHistoriqueKycDUnePersonneApi {

    /**
     * The request body is a HistoryData, but the reply is decoded as a single ActionHistorique.
     */
    @POST("/kyc/history")
    fun insertUserActionHistoryUsingPOST(
        @Body data: HistoryData
    ): Call<ActionHistorique>

    /**
     * Effacer l'historique d'un utilisateur
     */
    @DELETE("/kyc/history/{efs}/{id}")
    fun deleteUserActionsHistoryByEfsIdUsingDELETE(
        @Path("efs") aEfs: String,
        @Path("id") aIdkyc: String
    ): Call<ActionHistorique>

    /**
     * Récupère l'historique KYC d'un utilisateur
     */
    @GET("/kyc/history/{efs}/{id}")
    fun getUserActionsHistoryByEfsIdUsingGET(
        @Path("efs") aEfs: String,
        @Path("id") aIdkyc: String
    ): Call<ActionHistorique>

}
