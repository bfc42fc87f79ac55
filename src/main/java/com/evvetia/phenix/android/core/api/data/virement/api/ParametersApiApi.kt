/*
 * Declares two parameterless Retrofit GETs under the parameters path, one returning the country
 * list and one the currency list; they share no state and may be called in any order.
 */
package com.evvetia.phenix.android.core.api.data.virement.api

import com.evvetia.phenix.android.core.api.data.virement.model.Country
import com.evvetia.phenix.android.core.api.data.virement.model.Currency
import retrofit2.Call
import retrofit2.http.GET

interface ParametersApiApi {
    
    /**
     * list countries
     * @return [Call]<[kotlin.collections.List<Country>]>
     */
    @GET("/virementapi/v1/parameters/countries")
    fun getCountries(): Call<kotlin.collections.List<Country>>
    
    /**
     * list currencies
     * @return [Call]<[kotlin.collections.List<Currency>]>
     */
    @GET("/virementapi/v1/parameters/currencies")
    fun getCurrencies(): Call<kotlin.collections.List<Currency>>

}
