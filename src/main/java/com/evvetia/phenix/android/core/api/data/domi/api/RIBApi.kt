/*
 * Retrofit service with two RIB calls that take the same RibRequest and return the same Rib type.
 */
package com.evvetia.phenix.android.core.api.data.domi.api

import com.evvetia.phenix.android.core.api.data.domi.model.Rib
import com.evvetia.phenix.android.core.api.data.domi.model.RibRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RIBApi {

    /**
     * Without a leading slash, these paths resolve relative to the base URL's path.
     */
    @POST("domiapi/oauth/json/accounts/recupererRib")
    fun getRib(
        @Body ribRequest: RibRequest
    ): Call<Rib>

    /**
     * Same body and response as getRib, posted under the otp path segment instead.
     */
    @POST("domiapi/oauth/otp/json/accounts/recupererRib")
    fun getRibSecured(
        @Body ribRequest: RibRequest
    ): Call<Rib>
}
