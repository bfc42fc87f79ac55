package com.evvetia.phenix.android.core.api.data.transfersfedesv2.api

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Parameters
import retrofit2.Call
import retrofit2.http.GET

/**
 * Parameters Controller
 * paramètres liés à la fonctionnalité
 *
 */
interface ParametersControllerApi {
    /**
     * accessibleIPUsingGET
     *
     * @return Boolean
     */
    @GET("/transfersfedesapi/api/parameters/accessibleIp")
    fun getAccessibleIPUsingGET(
    ): Call<Boolean>


    /**
     * accessiblePaymentOrdersUsingGET
     *
     * @return Boolean
     */
    @GET("/transfersfedesapi/api/parameters/accessiblePaymentOrders")
    fun getAccessiblePaymentOrdersUsingGET(
    ): Call<Boolean>


    /**
     * parametersUsingGET
     *
     * @return Parameters
     */
    @GET("/transfersfedesapi/api/parameters")
    fun getParametersUsingGET(
    ): Call<Parameters>


    /**
     * trustedIbanEligibilityUsingGET
     *
     * @return Boolean
     */
    @GET("/transfersfedesapi/api/parameters/trustedIbanEligibility")
    fun getTrustedIbanEligibilityUsingGET(
    ): Call<Boolean>


    /**
     * userCapabilityUsingGET
     *
     * @return Boolean
     */
    @GET("/transfersfedesapi/api/parameters/capable")
    fun getUserCapabilityUsingGET(
    ): Call<Boolean>

}
