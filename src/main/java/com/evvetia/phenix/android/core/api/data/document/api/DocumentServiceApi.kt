/*
 * Retrofit contract for documents in a v2 exchange: read one or all of them, change a document's
 * type, and validate it. Reads return resource models, while the two POSTs return Call<Unit>, so
 * their outcome shows only in the HTTP status.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.DocumentResource
import com.evvetia.phenix.android.core.api.data.document.model.ResourcesDocumentResource
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentServiceApi {
    /**
     * federation is optional; Retrofit drops a null query parameter, so the default sends no
     * federation value.
     */
    @GET("documentapi/api/v2/exchanges/{exchangeId}/documents/{documentId}")
    fun getDocumentUsingGET(
        @Path("exchangeId") exchangeId: String,
        @Path("documentId") documentId: String,
        @Query("federation") federation: String? = null
    ): Call<DocumentResource>

    @GET("documentapi/api/v2/exchanges/{exchangeId}/documents")
    fun getDocumentsUsingGET(
        @Path("exchangeId") exchangeId: String,
        @Query("federation") federation: String? = null
    ): Call<ResourcesDocumentResource>

    /**
     * This path and the one below start with a slash, so Retrofit resolves them from the host root
     * rather than appending them to the base URL path.
     */
    @POST("/documentapi/api/v2/exchanges/{exchangeId}/documents/{documentId}/update-type")
    fun updateDocumentTypeUsingPOST(
        @Path("exchangeId") exchangeId: String,
        @Path("documentId") documentId: String,
        @Path("documentType") documentType: String,
        @Body efsCode: String? = null
    ): Call<Unit>

    @POST("/documentapi/api/v2/exchanges/{exchangeId}/documents/{documentId}/validate")
    fun validateDocumentUsingPOST(
        @Path("exchangeId") exchangeId: String,
        @Path("documentId") documentId: String,
        @Body efsCode: String? = null
    ): Call<Unit>

}
