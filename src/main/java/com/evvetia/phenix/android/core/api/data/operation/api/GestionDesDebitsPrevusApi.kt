package com.evvetia.phenix.android.core.api.data.operation.api

import com.evvetia.phenix.android.core.api.data.operation.model.FutureOperation
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Gestion des débits prévus (Opérations à venir)
 */
interface GestionDesDebitsPrevusApi {
    /**
     * @param topazeId
     * @param operation operation (required)
     * @param contractNumber (optional)
     * @return Call&lt;FutureOperation&gt;
     */
    @POST("operationapi/api/v1/persons/{topazeId}/future-operations")
    fun createOperationUsingPOST(
        @Path(value = "topazeId") topazeId: String,
        @Body operation: FutureOperation,
        @Query(value = "contract-number") contractNumber: String? = null
    ): Call<FutureOperation>

    /**
     * @param id
     * @param topazeId
     * @param contractNumber (optional)
     * @return Call&lt;Unit&gt;
     */

    @DELETE("operationapi/api/v1/persons/{topazeId}/future-operations/{id}")
    fun deleteOperationUsingDELETE(
        @Path(value = "id") id: Int,
        @Path(value = "topazeId") topazeId: String,
        @Query(value = "contract-number") contractNumber: String? = null
    ): Call<Unit>

    /**
     * @param id
     * @param topazeId
     * @param contractNumber (optional)
     * @return Call&lt;FutureOperation&gt;
     */
    @GET("operationapi/api/v1/persons/{topazeId}/future-operations/{id}")
    fun getOperationUsingGET(
        @Path(value = "id") id: Int,
        @Path(value = "topazeId") topazeId: String,
        @Query(value = "contract-number") contractNumber: String? = null
    ): Call<FutureOperation>

    /**
     * @param topazeId
     * @param contractNumber (optional)
     * @param dayAfter (optional)
     * @param dayBefore (optional)
     * @param monthAfter (optional)
     * @param monthBefore (optional)
     * @return Call&lt;List&lt;FutureOperation&gt;&gt;
     */
    @GET("operationapi/api/v1/persons/{topazeId}/future-operations")
    fun getOperationsUsingGET(
        @Path(value = "topazeId") topazeId: String,
        @Query(value = "contract-number") contractNumber: String? = null,
        @Query(value = "day-after") dayAfter: Int? = null,
        @Query(value = "day-before") dayBefore: Int? = null,
        @Query(value = "month-after") monthAfter: Int? = null,
        @Query(value = "month-before") monthBefore: Int? = null
    ): Call<List<FutureOperation>>

    /**
     * @param id
     * @param topazeId
     * @param operation operation (required)
     * @param contractNumber (optional)
     * @return Call&lt;FutureOperation&gt;
     */
    @PUT("operationapi/api/v1/persons/{topazeId}/future-operations/{id}")
    fun updateOperationUsingPUT(
        @Path(value = "id") id: Int,
        @Path(value = "topazeId") topazeId: String,
        @Body operation: FutureOperation,
        @Query(value = "contract-number") contractNumber: String? = null
    ): Call<FutureOperation>
}
