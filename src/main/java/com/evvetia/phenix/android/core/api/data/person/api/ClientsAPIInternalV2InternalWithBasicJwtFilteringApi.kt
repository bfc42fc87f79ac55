/*
 * Declares read-only Retrofit endpoints of version 2 of the internal person API, all GET calls
 * under the same cd_efs prefix as version 1. Unlike in version 1, the availability checks return
 * typed Personne lists, and endpoints for contact coordinates and documents are added. Each method
 * returns an unexecuted Call.
 */
package com.evvetia.phenix.android.core.api.data.person.api

import com.evvetia.phenix.android.core.api.data.person.model.BasicContact
import com.evvetia.phenix.android.core.api.data.person.model.Document
import com.evvetia.phenix.android.core.api.data.person.model.IdExterne
import com.evvetia.phenix.android.core.api.data.person.model.Personne
import com.evvetia.phenix.android.core.api.data.person.model.PersonneReferenceBean

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ClientsAPIInternalV2InternalWithBasicJwtFilteringApi {

    /**
     * An email that contains reserved characters such as a slash is percent-encoded into a single
     * segment, so it cannot split the path.
     */
    @GET("/personapi/api/internal/v2/persons/{cd_efs}/emails/{email}")
    fun checkEmailAvailabilityUsingGET1(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "email") email: String
    ): Call<List<Personne>>

    @GET("/personapi/api/internal/v2/persons/{cd_efs}/phone/{phone}")
    fun checkPhoneAvailabilityUsingGET1(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "phone") phone: String
    ): Call<List<Personne>>

    /**
     * Returns the person's contact entries as a list of BasicContact.
     */
    @GET("/personapi/api/internal/v2/persons/{cd_efs}/{numPers}/coords")
    fun getCoordsUsingGET2(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "numPers") numPers: String
    ): Call<List<BasicContact>>

    /**
     * The second path segment is named id here instead of numPers, but it fills the same URL
     * position as the person number in the other calls.
     */
    @GET("/personapi/api/internal/v2/persons/{cd_efs}/{id}/documents")
    fun getDocumentsUsingGET1(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "id") id: String
    ): Call<List<Document>>

    @GET("/personapi/api/internal/v2/persons/{cd_efs}/{numPers}/external-id")
    fun getIdExternePersonneUsingGET1(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "numPers") numPers: String
    ): Call<IdExterne>

    @GET("/personapi/api/internal/v2/persons/{cd_efs}/{numPers}")
    fun getPersonUsingGET1(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "numPers") numPers: String
    ): Call<Personne>

    /**
     * Looks up the person reference by external id. The literal external-ids segment sits where
     * the other calls put the person number.
     */
    @GET("/personapi/api/internal/v2/persons/{cd_efs}/external-ids/{id}")
    fun searchPersonByExternalIdUsingGET1(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "id") id: String
    ): Call<PersonneReferenceBean>
}
