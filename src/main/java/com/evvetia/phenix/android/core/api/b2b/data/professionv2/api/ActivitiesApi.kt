/*
 * Declares Retrofit GET calls over a three-level catalogue: work situations, the professions under
 * one, then the business sectors under one profession. Each method returns an unexecuted Call that
 * the caller must execute or enqueue. A work situation id, and then a profession id, fill the path
 * placeholders.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2.api

import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.BusinessSector
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.Profession
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.WorkSituation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ActivitiesApi {

    /**
     * The leading slash makes Retrofit resolve the path from the base URL's host, dropping any
     * path the base URL carries.
     */
    @GET("/profession/v2/worksituations/{id}/professions/{idProfession}/businesssectors")
    fun getBusinessSectors(@Path("id") id: String, @Path("idProfession") idProfession: String): Call<List<BusinessSector>>

    @GET("/profession/v2/worksituations/{id}/professions")
    fun getProfessions(@Path("id") id: String): Call<List<Profession>>

    @GET("/profession/v2/worksituations/{id}/professions/{idProfession}")
    fun getProfessionsID(@Path("id") id: String, @Path("idProfession") idProfession: String): Call<Profession>

    @GET("/profession/v2/worksituations")
    fun getWorkSituations(): Call<List<WorkSituation>>

    @GET("/profession/v2/worksituations/{id}")
    fun getWorkSituationsID(@Path("id") id: String): Call<WorkSituation>
}
