package com.evvetia.phenix.android.core.api.b2b.data.kyc.api

import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.ActionHistorique
import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.Status
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API pour le contrôle du statut KYC d'une personne
 */
interface ControleDuStatutKycDUnePersonneApi {

    /**
     * Leading slash makes Retrofit resolve this path from the host root, dropping any path in the
     * base URL; the same holds for every endpoint here.
     */
    @POST("/kyc/api/v1/status")
    fun insertStatusUsingPOST(
        @Body aHistorique: ActionHistorique
    ): Call<ActionHistorique>

    /**
     * Retourne les informations de statut du client authentifie.
     */
    @GET("/kyc/api/v1/me/status")
    fun getStatusByIdUsingGET(
    ): Call<Status>

    /**
     * Retourne les informations de statut d'une personne.
     */
    @GET("/kyc/api/v1/{id}/status")
    fun getStatusByIdUsingGET(@Path("id") sIdKyc: String): Call<Status>

}
