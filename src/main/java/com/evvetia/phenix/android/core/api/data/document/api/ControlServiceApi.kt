/*
 * Retrofit contract for document controls inside an exchange: one call starts a control on a
 * document and returns a ControlResource, and the other fetches that control by its id. Each
 * method only builds a Call, which sends nothing until it is executed or enqueued.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.ControlResource
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ControlServiceApi {

    @POST("/documentapi/api/v2/exchanges/{exchangeId}/documents/{documentId}/controls")
    fun controlDocumentUsingPOST(
            @Path("exchangeId") exchangeId: String,
            @Path("documentId") documentId: String,
            @Body efsCode: String? = null
    ): Call<ControlResource>

    /**
     * Unlike the POST above, efsCode travels here as a header, which Retrofit leaves out when it
     * is null.
     */
    @GET("documentapi/api/v2/exchanges/{exchangeId}/documents/{documentId}/controls/{controlId}")
    fun getControlUsingGET(
            @Path("exchangeId") exchangeId: String,
            @Path("documentId") documentId: String,
            @Path("controlId") controlId: String,
            @Header("efsCode") efsCode: String? = null
    ): Call<ControlResource>

}
