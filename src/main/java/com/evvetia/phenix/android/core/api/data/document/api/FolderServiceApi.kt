/*
 * Retrofit contract that lists a person's folders as light resources and fetches a single folder
 * in full by its id.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.FolderLightResource
import com.evvetia.phenix.android.core.api.data.document.model.FolderResource
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FolderServiceApi {
    /**
     * fields and externalReference are optional query parameters, and efsCode is an optional
     * header; Retrofit omits each one that is null.
     */
    @GET("documentapi/api/v2/persons/{personId}/folders")
    fun findFoldersUsingGET(
        @Path("personId") personId: String,
        @Query("fields") fields: String? = null,
        @Query("externalReference") externalReference: String? = null,
        @Header("efsCode") efsCode: String? = null
    ): Call<List<FolderLightResource>>

    @GET("documentapi/api/v2/persons/{personId}/folders/{folderId}")
    fun getFolderUsingGET(
        @Path("personId") personId: String,
        @Path("folderId") folderId: String,
        @Header("efsCode") efsCode: String? = null
    ): Call<FolderResource>
}
