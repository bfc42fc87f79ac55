package com.evvetia.phenix.android.core.api.data.person.api

import com.evvetia.phenix.android.core.api.data.person.model.Address
import com.evvetia.phenix.android.core.api.data.person.model.BdfCompareResponse
import com.evvetia.phenix.android.core.api.data.person.model.MajNumeroPersonne
import com.evvetia.phenix.android.core.api.data.person.model.Num
import com.evvetia.phenix.android.core.api.data.person.model.Person
import com.evvetia.phenix.android.core.api.data.person.model.PersonApiEvent
import com.evvetia.phenix.android.core.api.data.person.model.ProspectsRecherche
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries. Nothing is sent until the returned Call is executed or enqueued,
 * and each Call runs once. Path ids are URL-encoded, so a "/" inside an id stays within one
 * segment. A personType of "address", "maj" or "with-status" gives updateByPersonTypeUsingPUT the
 * same URL as the method for that suffix, so such values collide with those routes. keepUsingGET
 * is the only call here that sets the "Authentication" header, and its value goes out as given.
 */
interface ProspectsAPIPublicV1Api {

    /**
     * Créer une personne depuis un client
     * @return [Call]<[kotlin.String]>
     */
    @POST("/personapi/api/v1/persons/from-customer/{id}")
    fun createFromCustomerUsingPOST(@Path("id") id: kotlin.String): Call<kotlin.String>

    /**
     * Créer une personne
     * @return [Call]<[Num]>
     */
    @POST("/personapi/api/v1/persons")
    fun createUsingPOST(@Body person: Person): Call<Num>

    /**
     * Informations FCC pour un identifiant donné
     * @return [Call]<[BdfCompareResponse]>
     */
    @GET("/personapi/api/v1/persons/{id}/fcc")
    fun getUserFCCUsingGET1(@Path("id") id: kotlin.String, @Query("idReq") idReq: kotlin.String? = null): Call<BdfCompareResponse>

    /**
     * Informations FICP pour un identifiant donné (Rest)
     * @return [Call]<[BdfCompareResponse]>
     */
    @GET("/personapi/api/v1/persons/{id}/ficp/rest")
    fun getUserFICPRestUsingGET1(@Path("id") id: kotlin.String): Call<BdfCompareResponse>

    /**
     * Informations FICP pour un identifiant donné
     * @return [Call]<[BdfCompareResponse]>
     */
    @GET("/personapi/api/v1/persons/{id}/ficp")
    fun getUserFICPUsingGET1(@Path("id") id: kotlin.String, @Query("idReq") idReq: kotlin.String? = null): Call<BdfCompareResponse>

    /**
     * Récupérer une personne
     * @return [Call]<[Person]>
     */
    @GET("/personapi/api/v1/persons/{id}")
    fun getUsingGET3(@Path("id") id: kotlin.String): Call<Person>

    /**
     * Recherche des prospects via un numéro de téléphone
     * @return [Call]<[ProspectsRecherche]>
     */
    @GET("/personapi/api/v1/persons")
    fun getUsingGET4(@Query("phone") phone: kotlin.String? = null): Call<ProspectsRecherche>

    /**
     * Keep a person
     * @return [Call]<[Num]>
     */
    @GET("/personapi/api/v1/persons/{id}/keep")
    fun keepUsingGET(@Path("id") id: kotlin.String, @Header("Authentication") authentication: kotlin.String): Call<Num>

    /**
     * Mettre à jour le numéro de la personne
     * @return [Call]<[kotlin.Any]>
     */
    @PUT("/personapi/api/v1/persons/{id}/maj")
    fun majUsingPUT(@Path("id") id: kotlin.String, @Body majNumeroPersonne: MajNumeroPersonne): Call<kotlin.Any>

    /**
     * Mettre à jour l'adresse d'une personne
     * @return [Call]<[Num]>
     */
    @PUT("/personapi/api/v1/persons/{id}/address")
    fun updateAddressUsingPUT(@Path("id") id: kotlin.String, @Body address: Address): Call<Num>

    /**
     * Mettre à jour une personne par type de personne
     * @return [Call]<[Num]>
     */
    @PUT("/personapi/api/v1/persons/{id}/{personType}")
    fun updateByPersonTypeUsingPUT(@Path("id") id: kotlin.String, @Path("personType") personType: kotlin.String): Call<Num>

    /**
     * Mettre à jour une personne
     * @return [Call]<[Num]>
     */
    @PUT("/personapi/api/v1/persons/{id}")
    fun updateUsingPUT(@Path("id") id: kotlin.String, @Body person: Person): Call<Num>

    /**
     * Mettre à jour une personne avec statut
     * @return [Call]<[PersonApiEvent]>
     */
    @PUT("/personapi/api/v1/persons/{id}/with-status")
    fun updateWithStatusUsingPUT(@Path("id") id: kotlin.String, @Body person: Person): Call<PersonApiEvent>
}
