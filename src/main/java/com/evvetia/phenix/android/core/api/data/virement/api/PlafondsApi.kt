package com.evvetia.phenix.android.core.api.data.virement.api

import com.evvetia.phenix.android.core.api.data.virement.model.Condition
import com.evvetia.phenix.android.core.api.data.virement.model.Conditions
import com.evvetia.phenix.android.core.api.data.virement.model.Editable
import com.evvetia.phenix.android.core.api.data.virement.model.Parametrageplafonds
import com.evvetia.phenix.android.core.api.data.virement.model.Suppression
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface PlafondsApi {
    
    /**
     * Delete ceilings (TOTP).
     * @param body  (optional)
     * @return [Call]<[Condition]>
     */
    @PUT("/virementapi/v1/oauth/totp/plafond/")
    fun deletePlafonds(@Body body: Suppression? = null): Call<Condition>
    
    /**
     * Delete ceilings (OTP).
     * @param body  (optional)
     * @return [Call]<[Condition]>
     */
    @PUT("/virementapi/v1/oauth/otp/plafond/")
    fun deletePlafondsOTP(@Body body: Suppression? = null): Call<Condition>
    
    /**
     * Tells whether the ceilings are editable.
     * @param mobileEnrole mobile enrolment flag  (optional)
     * @return [Call]<[Editable]>
     */
    @GET("/virementapi/v1/oauth/plafond/editable")
    fun getIsCeilingEditable(@Query("mobileEnrole") mobileEnrole: kotlin.Boolean? = null): Call<Editable>
    
    /**
     * get ceilings parameter
     * @param country country code  (optional)
     * @return [Call]<[Parametrageplafonds]>
     */
    @GET("/virementapi/v1/oauth/plafond/parametrage")
    fun getParametragePlafonds(@Query("country") country: kotlin.String? = null): Call<Parametrageplafonds>
    
    /**
     * get ceilings
     * @return [Call]<[Conditions]>
     */
    @GET("/virementapi/v1/oauth/plafond/")
    fun getPlafonds(): Call<Conditions>
    
    /**
     * Post ceilings for one transfer type (TOTP).
     * @param body  (optional)
     * @return [Call]<[Any]>
     */
    @POST("/virementapi/v1/oauth/totp/plafond/")
    fun postPlafonds(@Body body: Condition? = null): Call<Any>
    
    /**
     * Post ceilings for several transfer types (OTP).
     * @param body  (optional)
     * @return [Call]<[Any]>
     */
    @POST("/virementapi/v1/oauth/otp/plafonds")
    fun postPlafonds2OTP(@Body body: Conditions? = null): Call<Any>
    
    /**
     * Post ceilings for one transfer type (OTP).
     * @param body A partir d&#39;une liste de valeurs autorisées pour un compte, l&#39;utilisateur sélectionne un montant et/ou une périodicité  (optional)
     * @return [Call]<[Any]>
     */
    @POST("/virementapi/v1/oauth/otp/plafond/")
    fun postPlafondsOTP(@Body body: Condition? = null): Call<Any>

}
