package com.evvetia.phenix.android.core.api.data.virtualis.api

import retrofit2.Call
import retrofit2.http.GET

/**
 * Parses the response body as one JSON boolean; a 200 status alone is not the answer.
 */
interface CardsFlagsApi {

    /**
     * Indique si les options de cartes sont disponibles
     *
     * @return Call<Boolean>
     */
    @GET("/virtualisapi/api/v1/cards/flags")
    fun getIsAvailableCardsOptionsUsingGET(): Call<Boolean>
}
