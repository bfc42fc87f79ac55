package com.evvetia.phenix.android.core.api.data.person.api

import com.evvetia.phenix.android.core.api.data.person.model.Birth
import com.evvetia.phenix.android.core.api.data.person.model.Person
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * Prospect updates under /personapi/api/internal/v1/prospects, where a prospect is addressed by
 * the cd_efs and numProspect pair rather than by a single id. Path values bind by name, not by
 * position, so majMaidenNameUsingPATCH("E", "M", "P") builds /prospects/E/P/M/maiden. The maiden
 * name therefore travels percent-encoded in the path, whereas civility is sent as the request
 * body.
 */
interface InternalProspectControllerApi{

    /**
     * majProspectBirthDate
     * Mise à jour date et lieu de naissance de la personne.
     *
     * @param cdEfs Code EFS
     * @param numProspect Numéro du prospect
     * @param birth Birth Model Request
     */
    @PATCH("/personapi/api/internal/v1/prospects/{cd_efs}/{numProspect}/birth")
    fun majBirthdayUsingPATCH(@Path("cd_efs") cdEfs: String, @Path("numProspect") numProspect: String,
      @Body birth: Birth): Call<Unit>

    /**
     * majProspectMaidenName
     * Mise à jour nom de jeune fille d'un prospect.
     *
     * @param cdEfs Code EFS
     * @param maiden Nom de jeune fille
     * @param numProspect n° prospect
     */
    @PATCH("/personapi/api/internal/v1/prospects/{cd_efs}/{numProspect}/{maiden}/maiden")
    fun majMaidenNameUsingPATCH(@Path("cd_efs") cdEfs: String, @Path("maiden") maiden: String,
      @Path("numProspect") numProspect: String): Call<Unit>

    /**
     * majProspectCivility
     * Mise à jour civilité d'un prospect.
     *
     * @param cdEfs Code EFS
     * @param numProspect Numéro du prospect
     * @param civility Civilité
     */
    @PATCH("/personapi/api/internal/v1/prospects/{cd_efs}/{numProspect}/civility")
    fun updateCivilityUsingPATCH(@Path("cd_efs") cdEfs: String, @Path("numProspect") numProspect: String,
      @Body civility: String): Call<Unit>

    /**
     * majProspectVariousData
     * Mise à jour de différentes données de prospect.
     *
     * @param cdEfs Code EFS
     * @param numProspect Numéro du prospect
     * @param person Person Http Request
     */
    @PATCH("/personapi/api/internal/v1/prospects/{cd_efs}/{numProspect}")
    fun updateProspectVariousDataUsingPATCH(@Path("cd_efs") cdEfs: String, @Path("numProspect") numProspect: String,
      @Body person: Person): Call<Unit>
  }
