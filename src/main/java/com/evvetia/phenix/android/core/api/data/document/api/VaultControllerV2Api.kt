/*
 * Declares version 2 of the vault endpoints, all under /documentapi/api/v2. Every path starts with
 * a slash, so Retrofit resolves it from the host root rather than under the base URL's path.
 * Compared with version 1, it adds vault infos and a security POST, and it replaces keyword search
 * with include and exclude tag filters. It also adds an offset for paging through one vault's
 * documents and returns files as a raw ResponseBody.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.Document
import com.evvetia.phenix.android.core.api.data.document.model.PrivateGroupParticipant
import com.evvetia.phenix.android.core.api.data.document.model.Subscriptions
import com.evvetia.phenix.android.core.api.data.document.model.TypeDocument
import com.evvetia.phenix.android.core.api.data.document.model.UniqueID
import com.evvetia.phenix.android.core.api.data.document.model.Vault
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VaultControllerV2Api {
    @GET("/documentapi/api/v2/vaults/infos")
    fun getInfosUsingGET(): Call<Subscriptions>

    @GET("/documentapi/api/v2/vaults/{badContractNumber}/private-groups")
    fun getPrivateGroupUsingGET1(
        @Path("badContractNumber") badContractNumber: String,
        @Query("type") type: String? = null
    ): Call<List<PrivateGroupParticipant>>

    @GET("/documentapi/api/v2/vaults/typesdocuments")
    fun getTypesDocumentsUsingGET1(): Call<List<TypeDocument>>

    @GET("/documentapi/api/v2/vaults")
    fun getUsingGET2(
        @Query("legalPerson") legalPerson: String? = null
    ): Call<Vault>

    @GET("/documentapi/api/v2/vaults/{vaultId}")
    fun getVaultByIdUsingGET1(
        @Path("vaultId") vaultId: String
    ): Call<Vault>

    @GET("/documentapi/api/v2/vaults/{vaultId}/documents/{documentId}")
    fun getVaultDocumentByIdUsingGET1(
        @Path("vaultId") vaultId: String,
        @Path("documentId") documentId: String
    ): Call<Document>

    /**
     * ResponseBody hands back the unconverted stream, so the caller must read it and then close
     * it, or the connection stays held. flattenDoc is sent only when it is not null.
     */
    @GET("/documentapi/api/v2/vaults/{vaultId}/documents/{documentId}/file")
    fun getVaultDocumentFileByIdUsingGET1(
        @Path("vaultId") vaultId: String,
        @Path("documentId") documentId: String,
        @Query("flattenDoc") flattenDoc: Boolean? = null
    ): Call<ResponseBody>

    @POST("/documentapi/api/v2/vaults/security")
    fun postSecurityUsingPOST(): Call<UniqueID>

    /**
     * Each list argument repeats its parameter once per element, so includeTags = [x, y] gives
     * includeTags=x&includeTags=y. A null argument of any type adds nothing, and offset and
     * nbResult go out as plain numbers.
     */
    @GET("/documentapi/api/v2/vaults/{vaultId}/documents")
    fun searchSpecificVaultDocumentsUsingGET(
        @Path("vaultId") vaultId: String,
        @Query("nbResult") nbResult: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("order") order: String? = null,
        @Query("documentTypes") documentTypes: List<String>? = null,
        @Query("includeTags") includeTags: List<String>? = null,
        @Query("excludeTags") excludeTags: List<String>? = null,
        @Query("offset") offset: Int? = null
    ): Call<List<Document>>

    /**
     * Unlike the vault-specific search, this one takes userIds and has no offset. Query parameters
     * appear in the URL in the order they are declared here.
     */
    @GET("/documentapi/api/v2/vaults/documents")
    fun searchVaultDocumentsUsingGET1(
        @Query("nbResult") nbResult: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("order") order: String? = null,
        @Query("userIds") userIds: List<String>? = null,
        @Query("includeTags") includeTags: List<String>? = null,
        @Query("excludeTags") excludeTags: List<String>? = null,
        @Query("documentTypes") documentTypes: List<String>? = null
    ): Call<List<Document>>
}
