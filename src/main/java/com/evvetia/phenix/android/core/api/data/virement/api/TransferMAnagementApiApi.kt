package com.evvetia.phenix.android.core.api.data.virement.api

import com.evvetia.phenix.android.core.api.data.virement.model.Transfer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TransferMAnagementApiApi {
    
    /**
     * delete transfer
     * @param channel customer channel 
     * @param transferType transfer type 
     * @param transferId transfer id 
     * @return [Call]<[Any]>
     */
    @DELETE("/virementapi/v1/tranfers/{channel}/{transferType}/{transferId}")
    fun deleteTransfer(@Path("channel") channel: kotlin.String, @Path("transferType") transferType: kotlin.String, @Path("transferId") transferId: kotlin.String): Call<Any>
    
    /**
     * get transfer
     * Returns the selected transfer information.
     * @param channel customer channel 
     * @param transferType transfer type 
     * @param transferId transfer id 
     * @return [Call]<[Transfer]>
     */
    @GET("/virementapi/v1/tranfers/{channel}/{transferType}/{transferId}")
    fun getTransfer(@Path("channel") channel: kotlin.String, @Path("transferType") transferType: kotlin.String, @Path("transferId") transferId: kotlin.String): Call<Transfer>
    
    /**
     * list transfers
     * Retrieves the transfers for a given customer channel, by a given account (BIC/IBAN).
     * @param channel customer channel 
     * @param transferType transfer type 
     * @param bic bic 
     * @param iban iban 
     * @return [Call]<[kotlin.collections.List<Transfer>]>
     */
    @GET("/virementapi/v1/transfers/{channel}/{transferType}/{bic}/{iban}")
    fun listTransfers(@Path("channel") channel: kotlin.String, @Path("transferType") transferType: kotlin.String, @Path("bic") bic: kotlin.String, @Path("iban") iban: kotlin.String): Call<kotlin.collections.List<Transfer>>
    
    /**
     * put transfer
     * Updates the selected transfer information.
     * @param channel customer channel 
     * @param transferType transfer type 
     * @param transferId transfer id 
     * @param body updated transfer
     * @return [Call]<[Transfer]>
     */
    @PUT("/virementapi/v1/tranfers/{channel}/{transferType}/{transferId}")
    fun putTransfer(@Path("channel") channel: kotlin.String, @Path("transferType") transferType: kotlin.String, @Path("transferId") transferId: kotlin.String, @Body body: Transfer): Call<Transfer>

}
