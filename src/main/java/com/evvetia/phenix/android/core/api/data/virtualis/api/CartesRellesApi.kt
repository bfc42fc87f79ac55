package com.evvetia.phenix.android.core.api.data.virtualis.api

import com.evvetia.phenix.android.core.api.data.virtualis.model.Purchase
import com.evvetia.phenix.android.core.api.data.virtualis.model.RealCard
import com.evvetia.phenix.android.core.api.data.virtualis.model.VirtualCard
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Read-only endpoints for a person's physical cards. Every path starts with "/", so Retrofit
 * resolves it from the host root and drops any path in the base URL. getVirtualCards and purchases
 * repeat endpoints of CartesVirtuellesApi, and getVisuel repeats VisuelApi, so a path change has
 * to be made in each copy. Null query arguments such as efs, extension or virtualCardId are left
 * out of the URL, not sent empty.
 */
interface CartesRellesApi {

    /**
     * Récupérer la liste des cartes physiques
     *
     * @param personId Id dans pecto de la personne (required)
     * @return Call<List<RealCard>>
     */
    @GET("/virtualisapi/api/v1/persons/{personId}/realcards")
    fun getRealCards(@Path("personId") personId: String): Call<List<RealCard>>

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
     * Récupérer le visuel associé à une carte physique
     *
     * @param codeVisuel code visuel (required)
     * @param efs efs (optional)
     * @param extension extension (optional)
     * @return Call<ResponseBody>
     */
    @GET("/virtualisapi/api/v1/realcards/visuel/{codeVisuel}")
    fun getVisuel(
        @Path("codeVisuel") codeVisuel: String,
        @Query("efs") efs: String? = null,
        @Query("extension") extension: String? = null
    ): Call<ResponseBody>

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
