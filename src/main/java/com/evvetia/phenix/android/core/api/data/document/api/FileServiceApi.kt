package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.FileInfoDTO
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Files under an exchange document. The upload uses a host-root path and a multipart form body.
 * The file part carries its own form name, while documentType is sent in a part of that name.
 */
interface FileServiceApi {

    /**
     * Needs all three ids, the same as the download. The reply is a String body rather than Unit.
     */
    @HTTP(method = "DELETE", path = "documentapi/api/v2/exchanges/{exchangeId}/documents/{documentId}/files/{fileId}", hasBody = true)
    fun deleteFileUsingDELETE(
        @Path("exchangeId") exchangeId: String,
        @Path("documentId") documentId: String,
        @Path("fileId") fileId: String,
        @Body efsCode: String? = null
    ): Call<String>

    /**
     * Return byte array of file.
     * @param exchangeId (required)
     * @param documentId (required)
     * @param fileId (required)
     * @param efsCode  (optional)
     * @return Call<ByteArray>
     */
    @GET("documentapi/api/v2/exchanges/{exchangeId}/documents/{documentId}/files/{fileId}/bytes")
    fun downloadFileUsingGET(
        @Path("exchangeId") exchangeId: String,
        @Path("documentId") documentId: String,
        @Path("fileId") fileId: String,
        @Header("efsCode") efsCode: String? = null
    ): Call<ByteArray>

    /**
     * Returns list of files.
     * @param exchangeId (required)
     * @param documentId (required)
     * @param efsCode  (optional)
     * @return Call<List<FileInfoDTO>>
     */
    @GET("documentapi/api/v2/exchanges/{exchangeId}/documents/{documentId}/files")
    fun findFilesUsingGET(
        @Path("exchangeId") exchangeId: String,
        @Path("documentId") documentId: String,
        @Header("efsCode") efsCode: String? = null
    ): Call<List<FileInfoDTO>>

    /**
     * Upload file.
     * @param exchangeId (required)
     * @param documentId (required)
     * @param file (required)
     * @param documentType (required)
     * @return Call<Unit>
     */
    @Multipart
    @POST("/documentapi/api/v2/exchanges/{exchangeId}/documents/{documentId}/files")
    fun uploadFileUsingPOST(
        @Path("exchangeId") exchangeId: String,
        @Path("documentId") documentId: String,
        @Part file: MultipartBody.Part,
        @Part("documentType") documentType: Any
    ): Call<Unit>

}
