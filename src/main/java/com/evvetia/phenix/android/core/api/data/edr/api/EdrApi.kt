/*
 * Retrofit endpoints for the adviser, the agency and a named message folder; each returns a Call
 * that sends nothing until executed or enqueued.
 */
package com.evvetia.phenix.android.core.api.data.edr.api

import com.evvetia.phenix.android.core.api.data.edr.model.Agence
import com.evvetia.phenix.android.core.api.data.edr.model.Conseiller
import com.evvetia.phenix.android.core.api.data.edr.model.RecupererDossier
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface EdrApi {

    @GET("/edrapi/v2/oauth/conseiller")
    fun getConseiller(): Call<Conseiller>

    @GET("/edrapi/v1/oauth/agence")
    fun getAgence(): Call<Agence>

    /**
     * No leading slash, so this path resolves under the base URL's path, while the two paths above
     * start at the host root.
     */
    @GET("edrapi/v3/oauth/messagerie/dossiers/{nomDossier}")
    fun getDossier(@Path("nomDossier") nomDossier: String): Call<RecupererDossier>
}
