/*
 * Declares the Retrofit endpoints of the monrythme service: contract lookup and parameter updates,
 * spreadable payments, recorded and modifiable spreadings, upcoming direct debits, and the
 * creation, update and deletion of spreadings. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. Most queries take a contract id, such as the id of a
 * Contract from the contract list, and pass it as a query parameter or path segment.
 */
package com.evvetia.phenix.android.core.api.data.monrythme.api

import com.evvetia.phenix.android.core.api.data.monrythme.model.Contract
import com.evvetia.phenix.android.core.api.data.monrythme.model.ContractParameters
import com.evvetia.phenix.android.core.api.data.monrythme.model.DetailedSpreadablePayment
import com.evvetia.phenix.android.core.api.data.monrythme.model.DirectDebit
import com.evvetia.phenix.android.core.api.data.monrythme.model.ModifiableSpreading
import com.evvetia.phenix.android.core.api.data.monrythme.model.RecordedSpreading
import com.evvetia.phenix.android.core.api.data.monrythme.model.SpreadablePayment
import com.evvetia.phenix.android.core.api.data.monrythme.model.Spreading

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with '/', so Retrofit resolves it against the host of the base URL and drops
 * any path segment the base URL holds.
 */
interface MonRythmeApi {

    /**
     * accountId defaults to null, and Retrofit omits a null query parameter, so a call with no
     * argument requests the contract list with no filter.
     */
    @GET("/monrythme/api/contracts")
    fun getContractsUsingGET(@Query("accountId") accountId: String? = null): Call<List<Contract>>

    @GET("/monrythme/api/contracts")
    fun getContractUsingGET(@Query("accountId") contractId: String): Call<List<Contract>>

    @GET("/monrythme/api/contracts/{contractId}/parameters")
    fun getContractsParametersUsingGET(@Path(value = "contractId") contractId: String): Call<ContractParameters>

    /**
     * Sends the whole ContractParameters as the body and reads the same type back, so it matches
     * what the GET above returns.
     */
    @PUT("/monrythme/api/contracts/{contractId}/parameters")
    fun updateContractUsingPUT(@Path(value = "contractId") contractId: String, @Body contractParameters: ContractParameters): Call<ContractParameters>

    @GET("/monrythme/api/spreadable-payments")
    fun getSpreadablePaymentUsingGET(@Query("contractId") contractId: String): Call<List<SpreadablePayment>>

    /**
     * Fetches one spreadable payment by its own id, not by contract id, and the result carries its
     * list of spreadings.
     */
    @GET("/monrythme/api/spreadable-payments/{idSpreadablePayment}")
    fun getDetailedSpreadablePaymentUsingGET(@Path(value = "idSpreadablePayment") idSpreadablePayment: String): Call<DetailedSpreadablePayment>

    @GET("/monrythme/api/recorded-spreadings/{recordedSpreadingsID}")
    fun getDetailedRecordedSpreadablePaymentUsingGET(@Path(value = "recordedSpreadingsID") recordedSpreadingsID: String): Call<RecordedSpreading>

    @GET("/monrythme/api/modifiable-spreadings/{modifiableSpreadingsID}")
    fun getDetailedModifiableSpreadablePaymentUsingGET(@Path(value = "modifiableSpreadingsID") modifiableSpreadingsID: String): Call<ModifiableSpreading>

    @GET("/monrythme/api/recorded-spreadings")
    fun getRecordedSpreadablePaymentUsingGET(@Query("contractId") contractId: String): Call<List<RecordedSpreading>>

    @GET("/monrythme/api/modifiable-spreadings")
    fun getModifiableSpreadablePaymentsUsingGET(@Query("contractId") contractId: String): Call<List<ModifiableSpreading>>

    @GET("/monrythme/api/upcoming-direct-debits")
    fun getUpcomingDirectDebitsUsingGET(@Query("contractId") contractId: String): Call<List<DirectDebit>>

    /**
     * Creation puts the contract id in the query string and the spreading in the body, while the
     * update below puts the spreading id in the path.
     */
    @POST("/monrythme/api/spreadings")
    fun createSpreadingUsingPOST(@Query("contractId") contractId: String, @Body spreadingRequest: Spreading): Call<Spreading>

    @PUT("/monrythme/api/spreadings/{id}")
    fun updateSpreadingTermUsingPUT(@Path(value = "id") id: String, @Body spreadingRequest: Spreading): Call<Spreading>

    /**
     * Deletes a recorded spreading. The Unit body gives no result value, so the HTTP status alone
     * shows whether it succeeded.
     */
    @DELETE("/monrythme/api/recorded-spreadings/{recordedSpreadingsID}")
    fun prepaymentUsingDELETE(@Path(value = "recordedSpreadingsID") recordedSpreadingsID: String): Call<Unit>

    /**
     * Works like the recorded-spreading delete above, but targets the modifiable-spreadings path.
     */
    @DELETE("/monrythme/api/modifiable-spreadings/{modifiableSpreadingsID}")
    fun deleteModifiableSpreadingsUsingDELETE(@Path(value = "modifiableSpreadingsID") modifiableSpreadingsID: String): Call<Unit>
}
