package com.evvetia.phenix.android.core.api.data.person.api

import com.evvetia.phenix.android.core.api.data.person.model.AcceptationCommerciale
import com.evvetia.phenix.android.core.api.data.person.model.BasicContact
import com.evvetia.phenix.android.core.api.data.person.model.BdfCompareResponse
import com.evvetia.phenix.android.core.api.data.person.model.Classifications
import com.evvetia.phenix.android.core.api.data.person.model.Client
import com.evvetia.phenix.android.core.api.data.person.model.DonneesLegalesEtProfessionnelles
import com.evvetia.phenix.android.core.api.data.person.model.DonneesQualitePersonne
import com.evvetia.phenix.android.core.api.data.person.model.Fiscalite
import com.evvetia.phenix.android.core.api.data.person.model.FiscalitePersonne
import com.evvetia.phenix.android.core.api.data.person.model.GelDesAvoirsResponse
import com.evvetia.phenix.android.core.api.data.person.model.IdExterne
import com.evvetia.phenix.android.core.api.data.person.model.InfoAdresse
import com.evvetia.phenix.android.core.api.data.person.model.InfoAdresseModifiable
import com.evvetia.phenix.android.core.api.data.person.model.InfoCapaciteJuridique
import com.evvetia.phenix.android.core.api.data.person.model.InfoCivilite
import com.evvetia.phenix.android.core.api.data.person.model.InfoFamille
import com.evvetia.phenix.android.core.api.data.person.model.InfoLogement
import com.evvetia.phenix.android.core.api.data.person.model.InfoNaissance
import com.evvetia.phenix.android.core.api.data.person.model.InfoProfession
import com.evvetia.phenix.android.core.api.data.person.model.InfosPaysFiscalite
import com.evvetia.phenix.android.core.api.data.person.model.PatrimoineClient
import com.evvetia.phenix.android.core.api.data.person.model.Personne
import com.evvetia.phenix.android.core.api.data.person.model.PersonneReferenceBean
import com.evvetia.phenix.android.core.api.data.person.model.ReferenceExterne
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ClientsAPIPublicV1Api{

    /**
     * ajout_id_external_association
     * ajout client reference externe
     *
     * @param id identifiant externe client
     * @param externalId external id
     */
    @POST("/personapi/api/v1/clients/{id}/external-id")
    fun addExternalidUsingPOST(@Path("id") id: String, @Body externalId: IdExterne
    ): Call<Unit>

    /**
     * checkAvailibilityEmail
     * vérification disponibilité mail client
     *
     * @param cdEfs code efs
     * @param email email à tester
     */
    @POST("/personapi/api/v1/clients/{cd_efs}/emails/{email}")
    fun checkEmailAvailabilityUsingPOST(@Path("cd_efs") cdEfs: String, @Path("email") email: String
    ): Call<Unit>

    /**
     * verification_id_external
     * Vérifie la disponibilité d'une référence externe
     *
     * @param id Référence externe personne
     */
    @GET("/personapi/api/v1/clients/external-ids/{id}")
    fun checkExternalIdAvailabilityUsingGET(@Path("id") id: String
    ): Call<PersonneReferenceBean>

    /**
     * checkAvailibilityphone
     * vérification disponibilité téléphone client
     *
     * @param cdEfs code efs
     * @param phone téléphone à tester
     */
    @POST("/personapi/api/v1/clients/{cd_efs}/phone/{phone}")
    fun checkPhoneAvailabilityUsingPOST(@Path("cd_efs") cdEfs: String, @Path("phone") phone: String
    ): Call<Unit>

    /**
     * classification_infos_client_write
     * Réception des classifications des clients en vue d'être enregistrées
     *
     * @param id Identifiant externe de la personne
     * @param filtredateactive filtredateactive
     * @param classifications classifications
     */
    @POST("/personapi/api/v1/clients/{id}/classification")
    fun classificationUsingPOST(
      @Path("id") id: String,
      @Body classifications: Classifications,
      @Query("filtredateactive") filtredateactive: Boolean? = null,
    ): Call<Classifications>

    /**
     * classification_client_delete
     * ClientClassifClotureAPI
     *
     * @param id Identifiant externe de la personne
     * @param codeClassif code Classif
     */
    @DELETE("/personapi/api/v1/clients/{id}/classification/{codeClassif}")
    fun clotureClassificationUsingDELETE(@Path("codeClassif") codeClassif: String,
      @Path("id") id: String): Call<Unit>

    /**
     * persons_read_all_by_parameters
     * Réception d'un client ou d'une liste de client en fonction des parametres passés en paramètres.
     *
     * @param name name
     */
    @GET("/personapi/api/v1/clients")
    fun customerSearchUsingGET(@Query("name") name: String? = null
    ): Call<List<Any>>

    /**
     * getAdressePersonne
     * Récupération des données d'adresse d'une personne physique
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/adresse")
    fun getAdressePersonneUsingGET(@Path("id") id: String
    ): Call<InfoAdresse>

    /**
     * classification_infos_client_read
     * Réception des classifications du client
     *
     * @param id Identifiant externe de la personne
     * @param filtredateactive filtredateactive
     */
    @GET("/personapi/api/v1/clients/{id}/classification")
    fun getClassificationUsingGET(
      @Path("id") id: String,
      @Query("filtredateactive") filtredateactive: Boolean? = null,
    ): Call<Classifications>

    /**
     * getPersonneById
     * Récupération des données d'une personne physique à partir de son id externe
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/infos")
    fun getClientUsingGET(@Path("id") id: String
    ): Call<Client>

    /**
     * InfosCoordsPersonnePhysique
     * Récupération des coordonnées d'une personne physique
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/coords")
    fun getCoordsUsingGET(@Path("id") id: String
    ): Call<List<Any>>

    /**
     * getCustomerByRefExterne
     *  récupère les informations d'un client à partir d'une refrence externe
     *
     *
     *  @param referenceExterne Référence externe client
     */
    @POST("/personapi/api/v1/clients/refexterne")
    fun getCustomerByRefExterneUsingPOST(@Body referenceExterne: ReferenceExterne
    ): Call<String>

    /**
     * get details Contrats for client
     * récupère les contrats d'un client à partir d'un identifiant personne
     *
     *  @param id id Person
     */
    @GET("/personapi/api/v1/clients/{id}/contracts")
    fun getDetailContratsPersonneUsingGET(@Path("id") id: String
    ): Call<List<Any>>

    /**
     * Détection gel des avoirs
     *
     * @param id identifiant externe de la personne
     * @param prospectId identifiant unique prospect
     */
    @GET("/personapi/api/v1/clients/{id}/gda")
    fun getDetectionClientUsingGET(@Path("id") id: String,
      @Query("prospectId") prospectId: String): Call<GelDesAvoirsResponse>

    /**
     * Récupération des documents d'une personne
     *
     * @param id Person id
     */
    @GET("/personapi/api/v1/clients/{id}/documents")
    fun getDocumentsUsingGET(@Path("id") id: String
    ): Call<List<Any>>

    /**
     * get_id_external_associations
     * Récupération des informations des  références externes d'un client
     *
     * @param id identifiant externe client
     */
    @GET("/personapi/api/v1/clients/{id}/external-id")
    fun getExternalidUsingGET(@Path("id") id: String
    ): Call<IdExterne>

    /**
     * Gettaxationcountryservice
     *
     * Recuperer la Fiscalite du client.
     *
     * @param id identifiant du client externe
     */
    @GET("/personapi/api/v1/clients/{id}/taxation-country")
    fun getFiscalitePersonneUsingGET(@Path("id") id: String
    ): Call<FiscalitePersonne>

    /**
     * DonneesQualitePersonne
     * Réalise la récupération des données qualité du foyer d'une personne
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/foyer/qualite")
    fun getFoyerQualiteUsingGET(@Path("id") id: String
    ): Call<DonneesQualitePersonne>

    /**
     * InfosCivilitePersonnePhysique
     * Récupération des informations de civilité d'une personne physique
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/infos/civility")
    fun getInfosCivilitePersonneUsingGET(@Path("id") id: String
    ): Call<InfoCivilite>

    /**
     * InfosFamilialePersonnePhysique
     * Récupération des informations familliales d'une personne physique
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/infos/family")
    fun getInfosFamilialesPersonneUsingGET(@Path("id") id: String
    ): Call<InfoFamille>

    /**
     * InfosLogementPersonnePhysique
     * Récupération des informations de logement d'une personne physique
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/infos/housing")
    fun getInfosLogementPersonneUsingGET(@Path("id") id: String
    ): Call<InfoLogement>

    /**
     * InfosLieuNaissancePersonnePhysique
     * Récupération des données lieu et date de naissance d'une personne physique
     *
     * @param id identifiant de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/infos/birth")
    fun getInfosNaissancePersonneUsingGET(@Path("id") id: String
    ): Call<InfoNaissance>

    /**
     * InfosPatrimoinePersonnePhysique
     * Récupération des données patrimoines d'une personne physique
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/wealth")
    fun getInfosPatrimoinePersonneUsingGET(@Path("id") id: String
    ): Call<PatrimoineClient>

    /**
     * InfosProfessionnellesPersonnePhysique
     * Récupération des informations professionnelles d'une personne physique
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}/infos/work")
    fun getInfosProfessionnellesPersonneUsingGET(@Path("id") id: String
    ): Call<InfoProfession>

    /**
     * get optins info for one person
     */
    @GET("/personapi/api/v1/clients/{id}/optins")
    fun getOptinsUsingGET(@Path("id") id: String
    ): Call<List<Any>>

    /**
     * clients_infos_private_group_read
     * Récupération des données de groupes de confidentialité de la personne
     *
     * @param badContractNumber numéro de contrat
     * @param grandMa option grand'mA
     * @param holderOnContracts is Item Holder On Contracts
     * @param type Type de groupe confidentialité traité
     */
    @GET("/personapi/api/v1/clients/{badContractNumber}/private-groups")
    fun getPrivateGroupUsingGET(@Path("badContractNumber") badContractNumber: String,
      @Query("grandMa") grandMa: Boolean? = null,
      @Query("holderOnContracts") holderOnContracts: Boolean? = null,
      @Query("type") type: String? = null): Call<List<Any>>

    /**
     * Récupération de la comparaison Banque de France (FCC) d'une personne
     *
     * @param idReq ParamIdRequest
     */
    @GET("/personapi/api/v1/clients/{id}/fcc")
    fun getUserFCCUsingGET(@Path("id") id: String, @Query("idReq") idReq: String? = null
    ): Call<BdfCompareResponse>

    /**
     * Récupération de la comparaison Banque de France (FICP) d'une personne
     */
    @GET("/personapi/api/v1/clients/{id}/ficp/rest")
    fun getUserFICPRestUsingGET(@Path("id") id: String
    ): Call<BdfCompareResponse>

    /**
     * Récupération de la comparaison Banque de France (FICP) d'une personne
     */
    @GET("/personapi/api/v1/clients/{id}/ficp")
    fun getUserFICPUsingGET(@Path("id") id: String, @Query("idReq") idReq: String? = null
    ): Call<BdfCompareResponse>

    /**
     * persons_read_entity
     * Réception des données d'une personne uniquement (sans données associées)
     *
     * @param id Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/clients/{id}")
    fun getUsingGET(@Path("id") id: String
    ): Call<Personne>

    /**
     * ModificationInfosFiscalitePersonnePhysique
     * Réalise la modification des informations de fiscalité d'une personne physique
     *
     * @param id Identifiant externe de la personne
     */
    @PATCH("/personapi/api/v1/clients/{id}/taxation-countries")
    fun modifierFiscaliteUsingPATCH(@Path("id") id: String, @Body fiscalite: Fiscalite
    ): Call<Unit>

    /**
     * get search person by usual name
     */
    @POST("/personapi/api/v1/clients/{cd_efs}/usualname/{usualname}")
    fun searchPersonByUsualNameUsingPOST(@Path("cd_efs") cdEfs: String,
      @Path("usualname") usualname: String): Call<List<Any>>

    /**
     * AdresseRestService
     * Modification de l'adresse d'une personne client
     *
     * @param id Identifiant externe de la personne
     * @param infoAdresse Informations d’adresse encapsulées
     */
    @PUT("/personapi/api/v1/clients/{id}/adresse")
    fun setAdressePersonneUsingPUT(@Path("id") id: String, @Body infoAdresse: InfoAdresseModifiable
    ): Call<Unit>

    /**
     * update
     * Modification des informations de communication d'une personne
     *
     * @param id Identifiant externe de la personne
     * @param coordonnees Coordonnées de la personne
     */
    @PATCH("/personapi/api/v1/clients/{id}/coords")
    fun setCoordonneesPersonneUsingPATCH(@Path("id") id: String, @Body coordonnees: List<BasicContact>
    ): Call<Unit>

    /**
     * DonneesCapaciteJuridiquePersonnePhysique
     * Modification des données de capacité juridique d'une personne physique
     *
     * @param id Identifiant externe de la personne
     * @param infoCapaciteJuridique Informations de capacité juridique modifiables encapsulées
     */
    @PATCH("/personapi/api/v1/clients/{id}/infos/legal-capacity")
    fun setDonneesCapaciteJuridiquePersonnePhysiqueUsingPATCH(@Path("id") id: String,
      @Body infoCapaciteJuridique: InfoCapaciteJuridique): Call<Unit>

    /**
     * DonneesCivilitePersonnePhysique
     * Mise à jour des données de civilité d'une personne
     *
     * @param id Identifiant externe de la personne
     * @param infoCivilite Informations de civilité encapsulées
     */
    @PATCH("/personapi/api/v1/clients/{id}/infos/civility")
    fun setDonneesCivilitePersonnePhysiqueUsingPATCH(@Path("id") id: String,
      @Body infoCivilite: InfoCivilite): Call<Unit>

    /**
     * DonneesFamillePersonnePhysique
     * ModificationDonneesFamillePersonnePhysique
     *
     * @param id Identifiant externe de la personne
     * @param infoFamille Informations familiales modifiables encapsulées
     */
    @PATCH("/personapi/api/v1/clients/{id}/infos/family")
    fun setDonneesFamillePersonnePhysiqueUsingPATCH(@Path("id") id: String,
      @Body infoFamille: InfoFamille): Call<Unit>

    /**
     * logement
     *
     * API d'enregistrement des données de logement
     *
     * @param id Identifiant externe de la personne
     * @param infoLogement Informations de logement modifiables encapsulées
     */
    @PATCH("/personapi/api/v1/clients/{id}/infos/housing")
    fun setDonneesLogementPersonnePhysiqueUsingPATCH(@Path("id") id: String,
      @Body infoLogement: InfoLogement): Call<Unit>

    /**
     * naissance
     *
     * Enregistrement des données de naissance d'une personne
     *
     * @param id Identifiant externe de la personne
     * @param infoNaissance Informations de date et lieu de naissance encapsulées
     */
    @PATCH("/personapi/api/v1/clients/{id}/infos/birth")
    fun setDonneesNaissancePersonnePhysiqueUsingPATCH(@Path("id") id: String,
      @Body infoNaissance: InfoNaissance): Call<Unit>

    /**
     * ModificationDonneesProfessionnellesPersonnePhysique
     * Modification des donnees professionnelles d'une personne
     *
     * @param id Identifiant externe de la personne
     * @param infoProfession Informations professionnelles modifiables encapsulées
     */
    @PATCH("/personapi/api/v1/clients/{id}/infos/work")
    fun setDonneesProfessionPersonnePhysiqueUsingPATCH(@Path("id") id: String,
      @Body infoProfession: InfoProfession): Call<Unit>

    /**
     * ModificationDonneesPersonnePhysique
     * Réalise la modification des données personnelles d'une personne physique
     *
     * @param id Identifiant externe de la personne
     * @param donneesLegalesEtProfessionnelles données légales et professionnelles encapsulées
     */
    @PUT("/personapi/api/v1/clients/{id}/infos")
    fun setDonneesSituationPersonnePhysiqueUsingPUT(@Path("id") id: String,
      @Body donneesLegalesEtProfessionnelles: DonneesLegalesEtProfessionnelles): Call<Unit>

    /**
     * update optins info
     *
     * mettre à jour les options d'acceptations commerciales
     *
     * @param id Identifiant externe de la personne
     * @param listeAcceptationCommerciale listeAcceptationCommerciale
     */
    @PATCH("/personapi/api/v1/clients/{id}/optins")
    fun setOptinsUsingPATCH(@Path("id") id: String,
      @Body listeAcceptationCommerciale: List<AcceptationCommerciale>): Call<List<Any>>

    /**
     * modification_patrimoine_client
     * Réception des données de patrimoine financier des clients
     *
     * @param id Identifiant externe de la personne
     * @param patrimoineClient Données du pattrimoine du client encapsulées
     */
    @POST("/personapi/api/v1/clients/{id}/wealth")
    fun setPatrimoinePersonnePhysiquePostUsingPOST(@Path("id") id: String,
      @Body patrimoineClient: PatrimoineClient): Call<Unit>

    /**
     * ModificationPatrimoinePersonnePhysique
     * Réception des données de patrimoine financier des clients
     *
     * @param id Identifiant externe de la personne
     * @param patrimoineClient Données du pattrimoine du client encapsulées
     */
    @PATCH("/personapi/api/v1/clients/{id}/wealth")
    fun setPatrimoinePersonnePhysiqueUsingPATCH(@Path("id") id: String,
      @Body patrimoineClient: PatrimoineClient): Call<Unit>

    /**
     * Modificationinfosfiscalite
     * Réalise la mise à jour des informations de pays de fiscalité d'une personne
     *
     * @param id Identifiant externe de la personne
     * @param infosPaysFiscalite Informations de pays fiscalité encapsulé
     */
    @PATCH("/personapi/api/v1/clients/{id}/taxation-country")
    fun setPaysDeFiscaliteUsingPATCH(@Path("id") id: String,
      @Body infosPaysFiscalite: InfosPaysFiscalite): Call<Unit>
  }
