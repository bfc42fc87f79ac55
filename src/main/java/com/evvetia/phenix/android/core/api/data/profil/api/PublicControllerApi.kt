package com.evvetia.phenix.android.core.api.data.profil.api

import com.evvetia.phenix.android.core.api.data.profil.model.Claim
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Public Controller
 */
interface PublicControllerApi {

    /**
     * Crée une réclamation anonyme
     * @param claim
     */
    @POST("/profilapi/public/claims")
    fun postPublicClaimUsingPOST(
        @Body claim: Claim
    ): Call<Unit>
}
