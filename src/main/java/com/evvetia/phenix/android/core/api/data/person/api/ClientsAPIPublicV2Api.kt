package com.evvetia.phenix.android.core.api.data.person.api

import com.evvetia.phenix.android.core.api.data.person.model.AcceptationCommerciale
import com.evvetia.phenix.android.core.api.data.person.model.Client
import com.evvetia.phenix.android.core.api.data.person.model.Coord
import com.evvetia.phenix.android.core.api.data.person.model.IdExternes
import com.evvetia.phenix.android.core.api.data.person.model.PersonneConsulteeDto
import com.evvetia.phenix.android.core.api.data.person.model.Structure
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the v2 client endpoints under /personapi/api/v2/clients. Several method
 * names repeat their v1 counterparts with a trailing 1, yet they target the v2 paths and can
 * return different types. getCoordsUsingGET1 returns a typed List<Coord>, whereas the v1 coords
 * call returns List<Any>. getPrivateGroupUsingGET1 has no holderOnContracts flag, and a null
 * grandMa or type is left out of the query. setOptinsPersonneUsingPOST sends its list with POST,
 * while v1 uses PATCH on the matching path.
 */
interface ClientsAPIPublicV2Api{

    /**
     * persons_read_entity
     * Réception des données d'une personne uniquement (sans données associées)
     *
     * @param id id person
     */
    @GET("/personapi/api/v2/clients/{id}")
    fun customerSearchUsingGET1(@Path("id") id: String
    ): Call<PersonneConsulteeDto>

    /**
     * CoordinateProfService
     * Get personCoordinate Json.
     *
     *
     * @param id id person
     */
    @GET("/personapi/api/v2/clients/{id}/coords")
    fun getCoordsUsingGET1(@Path("id") id: String
    ): Call<List<Coord>>

    /**
     * get_dirigeantsStatutaires
     * Récupère la liste des dirigeants statutaires
     */
    @GET("/personapi/api/v2/clients/dirigeantsStatutaires")
    fun getDirigeantsStatutairesUsingGET(): Call<List<Any>>

    /**
     * get_id_external_associations_v2
     * Récupération des informations des  références externes d'un client v2
     *
     *
     * @param id personId
     */
    @GET("/personapi/api/v2/clients/{id}/external-id")
    fun getExternalidUsingGET1(@Path("id") id: String
    ): Call<IdExternes>

    /**
     * DonneesMiniPersonnePhysique
     * Réalise la récupération des données d'une personne
     *
     * @param id personId
     */
    @GET("/personapi/api/v2/clients/{id}/infos")
    fun getInfosClientUsingGET(@Path("id") id: String
    ): Call<Client>

    /**
     * Description
     * Recuperer la liste des personnes qui partagent le foyer
     * avec la personne passé en entrée .
     *
     * @param id personId
     */
    @GET("/personapi/api/v2/clients/{id}/foyer")
    fun getListPersonFoyerUsingGET(@Path("id") id: String
    ): Call<List<Any>>

    /**
     * v2 get optins info for one person
     *
     * @param id personId
     */
    @GET("/personapi/api/v2/clients/{id}/optins")
    fun getOptinsPersonneUsingGET(@Path("id") id: String
    ): Call<List<Any>>

    /**
     * clients_infos_private_group_read
     * Récupération des données de groupes de confidentialité de la personne
     *
     * @param badContractNumber numéro de contrat
     * @param grandMa option grand'mA
     * @param type Type de groupe confidentialité traité
     */
    @GET("/personapi/api/v2/clients/{badContractNumber}/private-groups")
    fun getPrivateGroupUsingGET1(@Path("badContractNumber") badContractNumber: String,
      @Query("grandMa") grandMa: Boolean? = null, @Query("type") type: String? = null): Call<List<Any>>

    /**
     * get_structure
     * Récupération de la structure
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v2/clients/{id}/structure")
    fun getStructureUsingGET(@Path("id") id: String): Call<Structure>

    /**
     * v2 update optins info
     *
     * POST les acceptations commerciales
     *
     * @param id Identifiant externe de la personne
     * @param listeAcceptationCommerciale listeAcceptationCommerciale
     */
    @POST("/personapi/api/v2/clients/{id}/optins")
    fun setOptinsPersonneUsingPOST(@Path("id") id: String,
      @Body listeAcceptationCommerciale: List<AcceptationCommerciale>): Call<List<Any>>
  }
