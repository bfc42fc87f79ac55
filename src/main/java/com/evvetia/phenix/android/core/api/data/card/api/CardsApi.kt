/*
 * Declares the Retrofit endpoints of the card service. It reads cards, blocking state, ceilings
 * and contact details, and changes activation, PIN, geo-alerting, geo-blocking, contactless
 * payment and internet blocking. Several operations exist both under cards and under
 * secured-cards; the second form is named with a trailing 1 or a secured prefix. Each method
 * returns an unexecuted Call, and nothing is sent until the caller runs execute or enqueue.
 */
package com.evvetia.phenix.android.core.api.data.card.api

import com.evvetia.phenix.android.core.api.data.card.model.Blocking
import com.evvetia.phenix.android.core.api.data.card.model.Card
import com.evvetia.phenix.android.core.api.data.card.model.CarteActivationRequest
import com.evvetia.phenix.android.core.api.data.card.model.CeilingCardSetting
import com.evvetia.phenix.android.core.api.data.card.model.Ceilings
import com.evvetia.phenix.android.core.api.data.card.model.ContactDetails
import com.evvetia.phenix.android.core.api.data.card.model.EditContactlessPaymentStateRequest
import com.evvetia.phenix.android.core.api.data.card.model.EditInternetBlockingStateRequest
import com.evvetia.phenix.android.core.api.data.card.model.EditPinRequest
import com.evvetia.phenix.android.core.api.data.card.model.GeoData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash. Retrofit therefore keeps only the scheme and host of the base
 * URL and drops any path segment it carries.
 */
interface CardsApi {
    /**
     * The id is URL-encoded into the path. The request object is serialized as the body by the
     * converter of the Retrofit instance that creates this interface.
     */
    @POST("/cartefedesapi/api/v1/cards/{id}/activate")
    fun activateCardUsingPOST(
        @Path("id") id: String,
        @Body request: CarteActivationRequest
    ): Call<Blocking>

    @POST("/cartefedesapi/api/v1/secured-cards/{id}/activate")
    fun activateCardUsingPOST1(
        @Path("id") id: String,
        @Body request: CarteActivationRequest
    ): Call<Blocking>

    /**
     * Geo-alerting and geo-blocking are switched on with a bodiless POST and off with a bodiless
     * PUT on the same path. Both directions return the resulting GeoData.
     */
    @POST("/cartefedesapi/api/v1/cards/{id}/geoalerting")
    fun activateGeoalertingUsingPOST(@Path("id") id: String): Call<GeoData>

    @POST("/cartefedesapi/api/v1/cards/{id}/geoblocking")
    fun activateGeoblockingUsingPOST(@Path("id") id: String): Call<GeoData>

    @PUT("/cartefedesapi/api/v1/cards/{id}/geoalerting")
    fun desactivateGeoalertingUsingPUT(@Path("id") id: String): Call<GeoData>

    /**
     * Only switching off has a secured-cards variant; switching on exists only under cards.
     */
    @PUT("/cartefedesapi/api/v1/secured-cards/{id}/geoalerting")
    fun desactivateGeoalertingUsingPUT1(@Path("id") id: String): Call<GeoData>

    @PUT("/cartefedesapi/api/v1/cards/{id}/geoblocking")
    fun desactivateGeoblockingUsingPUT(@Path("id") id: String): Call<GeoData>

    @PUT("/cartefedesapi/api/v1/secured-cards/{id}/geoblocking")
    fun desactivateGeoblockingUsingPUT1(@Path("id") id: String): Call<GeoData>

    /**
     * A null allCards leaves the query parameter out entirely. A value of true or false is sent as
     * allCards=true or allCards=false.
     */
    @GET("/cartefedesapi/api/v1/cards")
    fun getAllCardsUsingGET(@Query("allCards") allCards: Boolean? = null): Call<List<Card>>

    @GET("/cartefedesapi/api/v1/cards/{id}/blocking")
    fun getBlocageUsingGET(@Path("id") id: String): Call<Blocking>

    @GET("/cartefedesapi/api/v1/cards/{id}")
    fun getCardUsingGET(@Path("id") id: String): Call<Card>

    /**
     * The Boolean is read from the response body by the converter, not derived from the HTTP
     * status.
     */
    @GET("/cartefedesapi/api/v1/cards/{id}/ceilings-update-eligibility")
    fun getCeilingsUpdateEligibilityUsingGET(@Path("id") id: String): Call<Boolean>

    @GET("/cartefedesapi/api/v1/cards/{id}/ceilings")
    fun getCeilingsUsingGET(@Path("id") id: String): Call<Ceilings>

    @GET("/cartefedesapi/api/v1/cards/contact")
    fun getCoordonneesUsingGET(): Call<ContactDetails>

    /**
     * This endpoint has no id in its path. The non-null contract number is always sent as a query
     * parameter.
     */
    @GET("/cartefedesapi/api/v1/cards/ceilings-settings")
    fun getSettingsUsingGET(@Query("numeroContratCarte") numeroContratCarte: String): Call<CeilingCardSetting>

    /**
     * A Unit result means the response body is ignored, so only the success or failure of the call
     * carries information.
     */
    @PATCH("/cartefedesapi/api/v1/secured-cards/{id}/contactlessPayment")
    fun securedEditContactlessPaymentUsingPATCH(
        @Path("id") id: String,
        @Body editContactlessPaymentStateRequest: EditContactlessPaymentStateRequest
    ): Call<Unit>

    @PATCH("/cartefedesapi/api/v1/secured-cards/{id}/internetBlockingItem")
    fun securedEditInternetBlockingUsingPATCH(
        @Path("id") id: String,
        @Body editInternetBlockingStateRequest: EditInternetBlockingStateRequest
    ): Call<Unit>

    @PUT("/cartefedesapi/api/v1/cards/{id}/blocking")
    fun setBlocageUsingPUT(@Path("id") id: String): Call<Blocking>

    @PUT("/cartefedesapi/api/v1/secured-cards/{id}/blocking")
    fun setBlocageUsingPUT1(@Path("id") id: String): Call<Blocking>

    /**
     * The PUT ceiling updates send no body. The secured PATCH at the end instead sends a full
     * Ceilings object.
     */
    @PUT("/cartefedesapi/api/v1/cards/{id}/ceilingsWithMCode")
    fun updateCeilingsUsingPUT(@Path("id") id: String): Call<Ceilings>

    @PUT("/cartefedesapi/api/v1/secured-cards/{id}/ceilingsWithMCode")
    fun updateCeilingsUsingPUT1(@Path("id") id: String): Call<Ceilings>

    @PATCH("/cartefedesapi/api/v1/cards/{id}/contactlessPayment")
    fun editContactlessPaymentUsingPATCH(
        @Path("id") id: String,
        @Body editContactlessPaymentStateRequest: EditContactlessPaymentStateRequest
    ): Call<Unit>

    @PATCH("/cartefedesapi/api/v1/cards/{id}/internetBlockingItem")
    fun editInternetBlockingUsingPATCH(
        @Path("id") id: String,
        @Body editInternetBlockingStateRequest: EditInternetBlockingStateRequest
    ): Call<Unit>

    /**
     * Changing the PIN answers with the card's Blocking state rather than with an empty body.
     */
    @POST("/cartefedesapi/api/v1/cards/{id}/editPin")
    fun editPinUsingPOST(
        @Path("id") id: String,
        @Body request: EditPinRequest
    ): Call<Blocking>

    /**
     * A forced block exists only under cards, with no secured-cards variant.
     */
    @PUT("/cartefedesapi/api/v1/cards/{id}/forceBlock")
    fun forceBlocageUsingPUT(@Path("id") id: String): Call<Blocking>

    @PATCH("/cartefedesapi/api/v1/secured-cards/{id}/ceilings")
    fun updateCeilingsUsingPATCH(
        @Path("id") id: String,
        @Body ceilings: Ceilings
    ): Call<Ceilings>
}
