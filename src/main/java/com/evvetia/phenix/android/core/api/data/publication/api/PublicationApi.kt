package com.evvetia.phenix.android.core.api.data.publication.api

import com.evvetia.phenix.android.core.api.data.publication.model.Body
import com.evvetia.phenix.android.core.api.data.publication.model.Publication
import com.evvetia.phenix.android.core.api.data.publication.model.PublicationLight
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the publication endpoints. The status path starts with "/", so Retrofit
 * resolves it from the host root and drops any path in the base URL. The other paths are relative
 * and keep that base path. Query arguments left null are not sent at all. A List query argument is
 * sent as one repeated parameter per element, so personId ["a","b"] becomes personId=a&personId=b.
 * An empty list sends nothing. Only publicationsLatestGet requires types. The list endpoint
 * returns PublicationLight items, while latest returns full Publication objects.
 */
@Suppress("UNUSED_PARAMETER")
interface PublicationApi {
    /**
     * Send status action
     * Endpoint used to send action status of a publication
     * @param publicationId
     * @param body
     * @return [Call]<[Unit]>
     */
    @POST("/publicationapi/publications/{publicationId}/status")
    fun publicationsPublicationIdStatusPost(
        @Path("publicationId") publicationId: String,
        @retrofit2.http.Body body: Body? = null,
    ): Call<Unit>

    /**
     * Get a publication (Single)
     * Endpoint to get a publication by its identifier
     * @param publicationId Unique identifier of the publication
     * @return [Call]<[Publication]>
     */
    @GET("publicationapi/publications/{publicationId}")
    fun publicationsPublicationIdGet(@Path("publicationId") publicationId: String): Call<Publication>

    /**
     * Get publications corresponding to the filters (List)
     * Endpoint to get the list of all available publications which correspond to the filters
     * @param categories
     * @param channel Channel
     * @param espace Area where the publication is displayed
     * @param managementStructure
     * @param orderBy
     * @param personId
     * @param range The number of desired publications
     * @param targetedPage Page where the publication is displayed
     * @param types
     * @return [Call]<[List]<[PublicationLight]>>
     */
    @GET("publicationapi/publications")
    fun publicationsGet(
        @Query("categories") categories: String? = null,
        @Query("channel") channel: String? = null,
        @Query("espace") espace: String? = null,
        @Query("managementStructure") managementStructure: String? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("personId") personId: List<String>? = null,
        @Query("range") range: String? = null,
        @Query("targetedPage") targetedPage: String? = null,
        @Query("types") types: List<String>? = null,
    ): Call<List<PublicationLight>>

    /**
     * Get the latest publications corresponding to the filters by type (List)
     * Endpoint to get the latest available publications (of specific types) which correspond to the filters
     * @param types Types of News
     * @param channel Channel
     * @param espace Area where the publication is displayed
     * @param location
     * @param personId
     * @param prioritizedFirst
     * @param targetedPage The page where the publication is to be published.
     * @param managementStructure
     * @return [Call]<[List]<[Publication]>>
     */
    @GET("publicationapi/publications/latest")
    fun publicationsLatestGet(
        @Query("types") types: List<String>,
        @Query("channel") channel: String? = null,
        @Query("espace") espace: String? = null,
        @Query("location") location: String? = null,
        @Query("personId") personId: List<String>? = null,
        @Query("prioritizedFirst") prioritizedFirst: Boolean? = null,
        @Query("targetedPage") targetedPage: String? = null,
        @Query("managementStructure") managementStructure: String? = null,
    ): Call<List<Publication>>

}
