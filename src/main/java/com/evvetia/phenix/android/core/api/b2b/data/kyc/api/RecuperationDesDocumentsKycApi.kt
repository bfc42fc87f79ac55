package com.evvetia.phenix.android.core.api.b2b.data.kyc.api

import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.DocumentVersion
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API pour la récupération des documents KYC
 */
interface RecuperationDesDocumentsKycApi {

    /**
     * Document légal.
     */
    @GET("/kyc/documents/documentLegal/{id}")
    fun getDocumentLegalUsingGET(@Path("id") id: String): Call<ByteArray>

    /**
     * Versions de documents
     */
    @GET("/kyc/documents/versions")
    fun getDocumentsVersionsUsingGET(): Call<Map<String, DocumentVersion>>

}
