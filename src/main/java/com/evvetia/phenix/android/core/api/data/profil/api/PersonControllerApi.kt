package com.evvetia.phenix.android.core.api.data.profil.api

import com.evvetia.phenix.android.core.api.data.profil.model.BasicContact
import com.evvetia.phenix.android.core.api.data.profil.model.Channel
import com.evvetia.phenix.android.core.api.data.profil.model.Claim
import com.evvetia.phenix.android.core.api.data.profil.model.Client
import com.evvetia.phenix.android.core.api.data.profil.model.ContactMail
import com.evvetia.phenix.android.core.api.data.profil.model.ExternalId
import com.evvetia.phenix.android.core.api.data.profil.model.PersonContacts
import com.evvetia.phenix.android.core.api.data.profil.model.SecuredRequest
import com.evvetia.phenix.android.core.api.data.profil.model.Settings
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Person Controller
 */
interface PersonControllerApi {

    /**
     * Portabilité sécurisée
     */
    @POST("/profilapi/api/v1/persons/me/portabilitySecured")
    fun getPortabilitySecuredUsingPOST(): Call<List<String>>

    /**
     * Permet de récuperer les données portabilité
     */
    @GET("/profilapi/api/v1/persons/me/portability")
    fun getPortabilityUsingGET(): Call<List<String>>

    /**
     * Permet de récuperer les données portabilité
     * @param securedRequest
     */
    @POST("/profilapi/api/v1/persons/me/portability")
    fun getPortabilityUsingPOST(
        @Body securedRequest: SecuredRequest
    ): Call<List<String>>

    /**
     * Canaux utilisateurs
     * Retourne la liste des canaux du client
     */
    @GET("/profilapi/api/v1/persons/me/channels")
    fun getChannelsUsingGET(): Call<List<Channel>>

    /**
     * Audit test
     */
    @GET("/profilapi/api/v1/persons/me/audit")
    fun getAuditTestUsingGET(): Call<String>

    /**
     * Infos client
     */
    @GET("/profilapi/api/v1/persons/me/infos")
    fun getPersonInfos2UsingGET(): Call<Client>

    /**
     * Permet de récupérer les contacts du client
     */
    @GET("/profilapi/api/v1/persons/me/contacts")
    fun getPersonContactsUsingGET(): Call<PersonContacts>

    /**
     * Paramètres de l'utilisateur
     */
    @GET("/profilapi/api/v1/persons/me/settings")
    fun getPersonSettingsUsingGET(): Call<Settings>

    /**
     * Numero de mobile de l'utilisateur
     */
    @GET("/profilapi/api/v1/persons/me/contacts/mobile")
    fun getUserMobilePhoneUsingGET(): Call<List<BasicContact>>

    /**
     * Crée une réclamation
     * @param claim
     */
    @POST("/profilapi/api/v1/persons/me/claims")
    fun sendClaimUsingPOST(
        @Body claim: Claim
    ): Call<Unit>

    /**
     * Permet de mettre à jour les canaux du client
     * @param channels
     */
    @PUT("/profilapi/api/v1/persons/me/channels")
    fun updateChannelsUsingPUT(
        @Body channels: List<Channel>
    ): Call<List<Channel>>

    /**
     * Modification d'adresse email
     * Permet de modifier l'adresse email client
     * @param contactMail
     */
    @PUT("/profilapi/api/v1/persons/me/contacts/email")
    fun putPersonContactMailUsingPUT(
        @Body contactMail: ContactMail
    ): Call<ContactMail>

    /**
     * Mettre à jour les paramètres de l'utilisateur
     * @param settings
     */
    @PUT("/profilapi/api/v1/persons/me/settings")
    fun updatePersonSettingsUsingPUT(
        @Body settings: Settings
    ): Call<Settings>

    /**
     * External Id
     * Permet de récuperer les identifiants externes
     */
    @GET("/profilapi/api/v1/persons/me/external-id")
    fun getExternalIdUsingGET(): Call<ExternalId>
}
