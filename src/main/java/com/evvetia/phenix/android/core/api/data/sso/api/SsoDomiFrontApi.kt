/*
 * Declares a Retrofit GET call that fetches a Cypher for the service name given as a query
 * parameter.
 */
package com.evvetia.phenix.android.core.api.data.sso.api

import com.evvetia.phenix.android.core.api.data.sso.model.Cypher
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SsoDomiFrontApi {

    @GET("/sso-domifront/cypher")
    fun getSsoCypherUsingGET(
        @Query("service") service: String
    ): Call<Cypher>
}
