package com.evvetia.phenix.android.core.api.data.operation.api

import com.evvetia.phenix.android.core.api.data.operation.model.FutureOperation
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Gestion des dépenses prévues d'un compte (Opérations à venir)
 */
interface ManageExpenseApi {
    /**
     * @param accountId
     * @param operation operation (required)
     * @param idempotencyKey the same key for every retry of one creation
     * @return Call&lt;FutureOperation&gt;
     */
    @POST("/operationapi/api/v1/accounts/{accountId}/future-operations")
    fun createOperationUsingPOST(
        @Path(value = "accountId") accountId: String,
        @Body operation: FutureOperation,
        @Header(value = "Idempotency-Key") idempotencyKey: String
    ): Call<FutureOperation>
}
