/*
 * Declares the Retrofit endpoints of the saving service. Each method returns an unexecuted Call,
 * which the caller must execute or enqueue. Retrofit builds each URL by putting the @Path
 * arguments into the braces and adding @Query arguments as a query string. Every path starts with
 * "/", so Retrofit keeps only the host of the base URL and drops any path on it. Most routes use
 * the literal segment "me", while two take an explicit personId.
 */
package com.evvetia.phenix.android.core.api.data.distrisaving.api

import com.evvetia.phenix.android.core.api.data.distrisaving.model.Feature
import com.evvetia.phenix.android.core.api.data.distrisaving.model.PromotionalOffer
import com.evvetia.phenix.android.core.api.data.distrisaving.model.SavingAccount
import com.evvetia.phenix.android.core.api.data.distrisaving.model.SavingInterest
import com.evvetia.phenix.android.core.api.data.distrisaving.model.ScheduledDeposit
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DistriSavingApi {

    @GET("/distri-saving-api/api/v1/customers/me/accounts/{accountId}/promotionalOffers")
    fun getPromotionalOffersUsingGET(
            @Path("accountId") accountId: String
    ): Call<List<PromotionalOffer>>

    /**
     * For example, accountId "A1" and contractId "C9" give .../accounts/A1/ssoUrl?contractId=C9.
     * Whether the body can become a plain String depends on the converters registered on the
     * Retrofit instance.
     */
    @GET("/distri-saving-api/api/v1/customers/me/accounts/{accountId}/ssoUrl")
    fun getSSOUrlUsingGET(
            @Path("accountId") accountId: String,
            @Query("contractId") contractId: String
    ): Call<String>

    @GET("/distri-saving-api/api/v1/customers/me/accounts/{accountId}/savingAccount")
    fun getSavingAccountUsingGET(
            @Path("accountId") accountId: String
    ): Call<SavingAccount>

    @GET("/distri-saving-api/api/v1/persons/{personId}/feature")
    fun getSavingAccountUsingGET1(
            @Path("personId") personId: String
    ): Call<Feature>

    @GET("/distri-saving-api/api/v1/persons/{personId}/accounts/{accountId}/savingAccount")
    fun getSavingAccountUsingGET2(
            @Path("accountId") accountId: String,
            @Path("personId") personId: String
    ): Call<SavingAccount>

    @GET("/distri-saving-api/api/v1/customers/me/accounts/{accountId}/savingInterests")
    fun getSavingInterestsUsingGET(
            @Path("accountId") accountId: String
    ): Call<List<SavingInterest>>

    @GET("/distri-saving-api/api/v1/customers/me/accounts/{accountId}/scheduledDeposits")
    fun getScheduledDepositsUsingGET(
            @Path("accountId") accountId: String
    ): Call<List<ScheduledDeposit>>

}
