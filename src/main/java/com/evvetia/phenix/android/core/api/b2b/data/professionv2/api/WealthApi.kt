package com.evvetia.phenix.android.core.api.b2b.data.professionv2.api

import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.WealthTypes
import retrofit2.Call
import retrofit2.http.GET

/**
 * Wealth codes arrive wrapped in one WealthTypes object, not a bare list.
 */
interface WealthApi {

    /**
     * List of Wealth Codes
     *
     * List of Wealth Codes
     *
     * @return [Call]<[WealthTypes]>
     *          List of Wealth Codes
     *
     */
    @GET("/profession/v2/wealthCodes")
    fun getWealthCodes(): Call<WealthTypes>

}
