package com.evvetia.phenix.android.core.api.data.person.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP

/**
 * Duplicate-client checks under /personapi/api/v1/duplicates. getDuplicateClientAgencyUsingGET
 * adds "/structure" and yields a String, while getUsingGET1 yields a Boolean.
 */
interface DoublonsClientsAPIPublicV1Api{

    /**getDuplicateClientAgency
     * Veriifications Doublons Clients
     *
     * Get Duplicates Clients.
     *
     * @param lname LastName duplicatedCustomerBody
     */
    @HTTP(method = "GET", path = "/personapi/api/v1/duplicates/structure", hasBody = true)
    fun getDuplicateClientAgencyUsingGET(@Body lname: String? = null
    ): Call<String>

    /**getUsingGET
     * Veriifications Doublons Clients
     *
     * Get Duplicates Clients.
     *
     * @param lname LastName duplicatedCustomerBody
     */
    @HTTP(method = "GET", path = "/personapi/api/v1/duplicates", hasBody = true)
    fun getUsingGET1(@Body lname: String? = null
    ): Call<Boolean>
  }
