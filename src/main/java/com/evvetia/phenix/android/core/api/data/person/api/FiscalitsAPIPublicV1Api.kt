package com.evvetia.phenix.android.core.api.data.person.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Country and tax-format lookups under /personapi/api/v1/countries. codePays is a required path
 * segment. personId is an optional query value and is omitted from the URL when null.
 */
interface FiscalitsAPIPublicV1Api{

    /**
     * getCodificationsFormatFiscale
     * Récupération des données de codes Format Fiscale
     *
     * @param codePays code pays
     * @param personId Identifiant externe de la personne
     */
    @GET("/personapi/api/v1/countries/{codePays}/fiscalFormat")
    fun getCodificationFormatFiscaleUsingGET(@Path("codePays") codePays: String,
      @Query("personId") personId: String? = null): Call<List<Any>>

    /**
     * getCodificationsPaysDeFiscalit
     * Récupération des données de codes de pays de fiscalité
     *
     * @param personId Identifiant externe de la personne
     * @param signatoryIndicator signatoryIndicator
     */
    @GET("/personapi/api/v1/countries")
    fun getPaysFiscaliteUsingGET(@Query("personId") personId: String? = null,
      @Query("signatoryIndicator") signatoryIndicator: String? = null): Call<List<Any>>
  }
