package com.evvetia.phenix.android.core.api.data.cypher.api

import com.evvetia.phenix.android.core.api.data.cypher.model.Cypher
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A null contractNumber is left out of the query string, so only service is sent.
 */
interface CypherApi {

    /**
     *
     * allows to get a cypher
     * @param service service
     * @param contractNumber contractNumber (optional)
     * @return Call<Cypher>
     */
    @GET("/cypher-api/cypher")
    fun getCypherUsingGET(@Query("service") service: String, @Query("contractNumber") contractNumber: String? = null): Call<Cypher>
}
