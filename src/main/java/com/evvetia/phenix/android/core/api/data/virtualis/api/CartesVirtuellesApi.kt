package com.evvetia.phenix.android.core.api.data.virtualis.api

import com.evvetia.phenix.android.core.api.data.virtualis.model.CreateVirtualCard
import com.evvetia.phenix.android.core.api.data.virtualis.model.CreateVirtualCardResponse
import com.evvetia.phenix.android.core.api.data.virtualis.model.Purchase
import com.evvetia.phenix.android.core.api.data.virtualis.model.VirtualCard
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Write and read operations on virtual cards. cancelCard returns Call<Unit>, so any response body
 * is discarded and success can only be read from the HTTP status. getVirtualCards and purchases
 * target the same URLs as in CartesRellesApi, with the same optional virtualCardId filter.
 */
interface CartesVirtuellesApi {

    /**
     * Annuler une carte virtuelle
     *
     * @param personId Id dans pecto de la personne (required)
     * @param virtualCardId Id de la carte virtuelle (required)
     * @return Call<Unit>
     */
    @POST("/virtualisapi/api/v1/persons/{personId}/virtualcards/{virtualCardId}/cancel")
    fun cancelCard(
        @Path("personId") personId: String,
        @Path("virtualCardId") virtualCardId: String
    ): Call<Unit>

    /**
     * Créer une carte virtuelle associé à une carte physique
     *
     * @param personId Id dans pecto de la personne (required)
     * @param createVirtualCard (optional)
     * @return Call<CreateVirtualCardResponse>
     */
    @POST("/virtualisapi/api/v1/persons/{personId}/virtualcards")
    fun createCard(
        @Path("personId") personId: String,
        @Body createVirtualCard: CreateVirtualCard? = null
    ): Call<CreateVirtualCardResponse>

    /**
     * Takes the same CreateVirtualCard body and returns the same CreateVirtualCardResponse as
     * createCard. Only the /secured/ segment of the path differs, so keep both signatures aligned
     * so a caller can switch endpoints without changing the request.
     */
    @POST("/virtualisapi/api/v1/secured/persons/{personId}/virtualcards")
    fun createCardSecured(
        @Path("personId") personId: String,
        @Body createVirtualCard: CreateVirtualCard? = null
    ): Call<CreateVirtualCardResponse>

    /**
     * API pour récupérer les infos de la carte virtuelle
     *
     * @param personId Id dans pecto de la personne (required)
     * @param virtualCardId Id de la carte virtuelle (required)
     * @return Call<VirtualCard>
     */
    @GET("/virtualisapi/api/v1/persons/{personId}/virtualcards/{virtualCardId}")
    fun getVirtualcard(
        @Path("personId") personId: String,
        @Path("virtualCardId") virtualCardId: String
    ): Call<VirtualCard>

    /**
     * Récupérer la liste des cartes virtuelles liées à une carte physique
     *
     * @param personId Id dans pecto de la personne (required)
     * @param realcardId Id de la carte physique (required)
     * @return Call<List<VirtualCard>>
     */
    @GET("/virtualisapi/api/v1/persons/{personId}/realcards/{realcardId}/virtualcards")
    fun getVirtualCards(
        @Path("personId") personId: String,
        @Path("realcardId") realcardId: String
    ): Call<List<VirtualCard>>

    /**
     * Récupérer la liste des achats associés à une carte physique
     *
     * @param personId Id dans pecto de la personne (required)
     * @param realCardId Id de la carte physique (required)
     * @param virtualCardId Id de la carte virtuelle (optional)
     * @return Call<List<Purchase>>
     */
    @GET("/virtualisapi/api/v1/persons/{personId}/realcards/{realCardId}/purchases")
    fun purchases(
        @Path("personId") personId: String,
        @Path("realCardId") realCardId: String,
        @Query("virtualCardId") virtualCardId: String? = null
    ): Call<List<Purchase>>
}
