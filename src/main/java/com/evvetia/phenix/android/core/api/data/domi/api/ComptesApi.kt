/*
 * Retrofit service for two account calls: a POST sending a SyntheseCompteRequest body that yields
 * SyntheseCompte, and a GET for InfosProfile.
 */
package com.evvetia.phenix.android.core.api.data.domi.api

import com.evvetia.phenix.android.core.api.data.domi.model.InfosProfile
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompte
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ComptesApi {

    @POST("/domiapi/oauth/json/accounts/synthesecomptes")
    fun getIban(
        @Body syntheseCompteRequest: SyntheseCompteRequest
    ): Call<SyntheseCompte>

    /**
     * The id is sent as the noContratBad query parameter; the leading slash resolves the path from
     * the base URL's host.
     */
    @GET("/domiapi/oauth/json/accounts/infosProfil")
    fun getInfosProfile(
        @Query("noContratBad") id: String
    ): Call<InfosProfile>
}
