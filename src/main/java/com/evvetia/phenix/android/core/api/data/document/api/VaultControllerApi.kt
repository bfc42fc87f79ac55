/*
 * Declares the Retrofit endpoints of version 1 of the vault service in the document API. They
 * cover reading a vault, its documents, its document types and its private-group participants,
 * searching documents, and fetching document files as bytes. Retrofit turns each method into a
 * Call that sends nothing until the caller runs execute or enqueue, and each Call can run only
 * once.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.Document
import com.evvetia.phenix.android.core.api.data.document.model.PrivateGroupParticipant
import com.evvetia.phenix.android.core.api.data.document.model.TypeDocument
import com.evvetia.phenix.android.core.api.data.document.model.Vault
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VaultControllerApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL. The other paths in this interface have no slash, so Retrofit appends them
     * to the base URL's path. The whole document list goes out as the request body through the
     * configured converter.
     */
    @POST("/documentapi/api/v1/vaults/documents/download")
    fun downloadDocumentsUsingPOST(@Body documents: List<Document>): Call<ByteArray>

    /**
     * A nullable query argument left at null is left out of the URL altogether. Neither type nor
     * grandMa appears unless the caller passes a value.
     */
    @GET("documentapi/api/v1/vaults/{badContractNumber}/private-groups")
    fun getPrivateGroupUsingGET(
        @Path("badContractNumber") badContractNumber: String,
        @Query("type") type: String? = null,
        @Query("grandMa") grandMa: Boolean? = null
    ): Call<List<PrivateGroupParticipant>>

    @GET("documentapi/api/v1/vaults/typesdocuments")
    fun getTypesDocumentsUsingGET(): Call<List<TypeDocument>>

    @GET("documentapi/api/v1/vaults")
    fun getUsingGET1(
        @Query("legalPerson") legalPerson: String? = null
    ): Call<Vault>

    @GET("documentapi/api/v1/vaults/{vaultId}")
    fun getVaultByIdUsingGET(
        @Path("vaultId") vaultId: String
    ): Call<Vault>

    @GET("documentapi/api/v1/vaults/{vaultId}/documents/{documentId}")
    fun getVaultDocumentByIdUsingGET(
        @Path("vaultId") vaultId: String,
        @Path("documentId") documentId: String
    ): Call<Document>

    @GET("documentapi/api/v1/vaults/{vaultId}/documents/{documentId}/file")
    fun getVaultDocumentFileByIdUsingGET(
        @Path("vaultId") vaultId: String,
        @Path("documentId") documentId: String,
        @Query("flattenDoc") flattenDoc: Boolean? = null
    ): Call<ByteArray>

    /**
     * Each list element becomes its own repeated query parameter, so keyWords = [a, b] gives
     * keyWords=a&keyWords=b. An empty or null list adds nothing to the URL.
     */
    @GET("documentapi/api/v1/vaults/{vaultId}/documents")
    fun searchVaultDocumentsByVaultIdUsingGET(
        @Path("vaultId") vaultId: String,
        @Query("nbResult") nbResult: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("order") order: String? = null,
        @Query("keyWords") keyWords: List<String>? = null,
        @Query("documentTypes") documentTypes: List<String>? = null
    ): Call<List<Document>>

    @GET("documentapi/api/v1/vaults/documents")
    fun searchVaultDocumentsUsingGET(
        @Query("nbResult") nbResult: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("order") order: String? = null,
        @Query("userIds") userIds: List<String>? = null,
        @Query("keyWords") keyWords: List<String>? = null,
        @Query("documentTypes") documentTypes: List<String>? = null,
        @Query("codesDoc") codesDoc: List<String>? = null
    ): Call<List<Document>>
}
