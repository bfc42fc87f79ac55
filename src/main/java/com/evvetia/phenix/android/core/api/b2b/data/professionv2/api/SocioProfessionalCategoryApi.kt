package com.evvetia.phenix.android.core.api.b2b.data.professionv2.api

import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.InsuranceCode
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.Profession
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.SocioProfessionalCategory
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * This getProfessions shares its name with ActivitiesApi.getProfessions but takes a
 * socio-professional category id, not a work situation id. Each id is URL-encoded as a single path
 * segment, and Retrofit rejects "." or ".." as values.
 */
interface SocioProfessionalCategoryApi {

    /**
     * List of Insurance Code
     *
     * List of possible Insurance status
     *
     * @param    id socio-professional category identifier
     * @return [Call]<[List]<[InsuranceCode]>>
     *          List of Insurance Codes
     *
     */
    @GET("/profession/v2/socioProfessionalCategory/{id}/insuranceCode")
    fun getInsuranceCode(@Path("id") id: String): Call<List<InsuranceCode>>

    /**
     * Profession for social Professional Category
     *
     * List of profession
     *
     * @param    id socio-professional category identifier
     * @return [Call]<[List]<[Profession]>>
     *          List of Profession for Socio Professional Category
     *
     */
    @GET("/profession/v2/socioProfessionalCategory/{id}/professions")
    fun getProfessions(@Path("id") id: String): Call<List<Profession>>

    /**
     * Social Professional Categories
     *
     * List of socio-professional categories
     *
     * @return [Call]<[List]<[SocioProfessionalCategory]>>
     *          List of socio-professional categories
     *
     */
    @GET("/profession/v2/socioProfessionalCategory")
    fun getSocialProfessionalCategory(): Call<List<SocioProfessionalCategory>>

}
