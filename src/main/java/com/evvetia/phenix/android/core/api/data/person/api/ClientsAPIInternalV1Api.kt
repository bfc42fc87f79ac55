/*
 * Declares the Retrofit endpoints of version 1 of the internal person API, each under a cd_efs
 * path segment followed by a person number, email, phone or external id. Every method only returns
 * a Call, so no request is sent until the caller executes or enqueues it. None of the paths sets
 * encoded, so Retrofit URL-encodes each path value.
 */
package com.evvetia.phenix.android.core.api.data.person.api

import com.evvetia.phenix.android.core.api.data.person.model.IdExterne
import com.evvetia.phenix.android.core.api.data.person.model.InfoAdresseModifiable
import com.evvetia.phenix.android.core.api.data.person.model.Personne
import com.evvetia.phenix.android.core.api.data.person.model.PersonneReferenceBean

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@Suppress("UNCHECKED_CAST")
interface ClientsAPIInternalV1Api {

    /**
     * The IdExterne is sent as the request body. Because the result is Call<Unit>, no response
     * model is read back.
     */
    @Suppress("LongParameterList")
    @POST("/personapi/api/internal/v1/persons/{cd_efs}/{numPers}/external-id")
    fun addExternalidUsingPOST1(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "numPers") numPers: String,
        @Body externalId: IdExterne
    ): Call<Unit>

    /**
     * The elements are typed Any, so callers get no model type for the matches and must inspect
     * each element themselves.
     */
    @GET("/personapi/api/internal/v1/persons/{cd_efs}/emails/{email}")
    fun checkEmailAvailabilityUsingGET(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "email") email: String
    ): Call<List<Any>>

    @GET("/personapi/api/internal/v1/persons/{cd_efs}/phone/{phone}")
    fun checkPhoneAvailabilityUsingGET(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "phone") phone: String
    ): Call<List<Any>>

    @GET("/personapi/api/internal/v1/persons/{cd_efs}/{numPers}/external-id")
    fun getIdExternePersonneUsingGET(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "numPers") numPers: String
    ): Call<IdExterne>

    @GET("/personapi/api/internal/v1/persons/{cd_efs}/{numPers}")
    fun getPersonUsingGET(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "numPers") numPers: String
    ): Call<Personne>

    @GET("/personapi/api/internal/v1/persons/{cd_efs}/external-ids/{id}")
    fun searchPersonByExternalIdUsingGET(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "id") id: String
    ): Call<PersonneReferenceBean>

    /**
     * Replaces the person's address with the InfoAdresseModifiable body through PUT, and a
     * successful response carries no typed body.
     */
    @PUT("/personapi/api/internal/v1/persons/{cd_efs}/{numPers}/adresse")
    fun setAdressePersonneUsingPUT1(
        @Path(value = "cd_efs") cdEfs: String,
        @Path(value = "numPers") numPers: String,
        @Body infoAdresse: InfoAdresseModifiable
    ): Call<Unit>
}
