package com.evvetia.phenix.android.core.api.b2b.data.kyc.api

import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.AcceptationCommerciale
import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.Adresse
import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.Coords
import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.InfoFiscalite
import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.Infos
import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.Patrimoine
import com.evvetia.phenix.android.core.api.b2b.data.kyc.model.UpdateInfos
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Most reads come in pairs: the overload without an argument targets the literal "me" segment for
 * the authenticated client, and the overload with an id targets that person. An id of "me"
 * therefore hits the same URL as the no-argument form. Update and read of infos share one path and
 * differ only by the HTTP method. Coords and optins are decoded as lists, so callers must handle
 * an empty list. Paths start with a slash and resolve from the host root.
 */
interface RecuperationEtMiseAJourDesInfosKycApi {

    /**
     * Permet de mettre à jour le KYC d'une personne
     */
    @POST("/kyc/persons/{id}/infos")
    fun updatePersonDataUsingPOST(
            @Path("id") id: String,
            @Body aNewUpdateableInfosPerson: UpdateInfos
    ): Call<String>

    /**
     * Recupere les informations kyc visibles d'une personne
     */
    @GET("/kyc/persons/{id}/infos")
    fun getPersonInfosByIdUsingGET(
            @Path("id") id: String
    ): Call<Infos>

    /**
     * Recupere les informations kyc visibles du client authentifie
     */
    @GET("/kyc/persons/me/infos")
    fun getPersonInfosByIdUsingGET(
    ): Call<Infos>


    /**
     * Recupere les informations kyc de fiscalite visibles d'une personne
     */
    @GET("/kyc/persons/{id}/fiscalite")
    fun getInfosFiscaliteByIdUsingGET(
            @Path("id") id: String
    ): Call<InfoFiscalite>

    /**
     * Recupere les informations kyc de fiscalite visibles du client authentifie
     */
    @GET("/kyc/persons/me/fiscalite")
    fun getInfosFiscaliteByIdUsingGET(
    ): Call<InfoFiscalite>


    /**
     * Recupere les informations d'adresse du client authentifie
     */
    @GET("/kyc/persons/me/adresse")
    fun getPersonAdresseByIdUsingGET(): Call<Adresse>

    /**
     * Recupere les informations d'adresse du client
     */
    @GET("/kyc/persons/{id}/adresse")
    fun getPersonAdresseByIdUsingGET(
            @Path("id") id: String
    ): Call<Adresse>


    /**
     * Recupere les informations de patrimoine du client
     */
    @GET("/kyc/persons/me/wealth")
    fun getPersonnePatrimoineUsingGET(): Call<Patrimoine>

    /**
     * Recupere les informations de patrimoine d'une personne
     */
    @GET("/kyc/persons/{id}/wealth")
    fun getPersonnePatrimoineUsingGET(
            @Path("id") id: String
    ): Call<Patrimoine>


    /**
     * Recupere les coordonnees du client authentifie
     */
    @GET("/kyc/persons/me/coords")
    fun getPersonCoordByIdUsingGET(): Call<List<Coords>>

    /**
     * Recupere les coordonnees d'un client
     */
    @GET("/kyc/persons/{id}/coords")
    fun getPersonCoordByIdUsingGET(
            @Path("id") id: String
    ): Call<List<Coords>>


    /**
     * Recupere optins du client authentifie
     */
    @GET("/kyc/persons/me/optins")
    fun getPersonOptinsByIdUsingGET(): Call<List<AcceptationCommerciale>>

    /**
     * Recupere optins du client
     */
    @GET("/kyc/persons/{id}/optins")
    fun getPersonOptinsByIdUsingGET(
            @Path("id") id: String
    ): Call<List<AcceptationCommerciale>>


}
