/*
 * Fetches the categories from the same resource under two version prefixes, each with its own
 * response model.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Categories
import com.evvetia.phenix.android.core.api.data.pfm.model.CategoriesTree

import retrofit2.Call
import retrofit2.http.GET

interface CategorisationCategoriesApi {

    @GET("/pfmapi/api/v1/categories")
    fun getUsingGET3(): Call<Categories>

    /**
     * The v2 route returns a CategoriesTree instead of Categories.
     */
    @GET("/pfmapi/api/v2/categories")
    fun getUsingGET4(): Call<CategoriesTree>
}
