/*
 * Retrofit interface that fetches the list of RegimeMatrimonial, sending the family situation code
 * as the codeSituationFamiliale query parameter of a GET request.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.api

import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.RegimeMatrimonial
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RegimesMatrimoniauxApi {

    /**
     * Liste des regimes matrimoniaux
     */
    @GET("/kyc/regimesmatrimoniaux")
    fun getListRegimesMatrimoniauxUsingGET( @Query("codeSituationFamiliale") codeSituationFamiliale: String): Call<List<RegimeMatrimonial>>

}
