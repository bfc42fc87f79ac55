package com.evvetia.phenix.android.core.api.data.transfersfedesv2.api

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.TransferFees
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Transfer Controller
 * virement
 *
 */
interface TransferControllerApi {
    /**
     * computeFeesUsingPOST
     * service API récupérant les éléments de tarification pour virement.
     *
     * @param transfer  (optional)
     * @return TransferFees
     */
    @POST("/transfersfedesapi/api/transfers/computeFees")
    fun computeFeesUsingPOST(
            @Body transfer: Transfer? = null
    ): Call<TransferFees>


    /**
     * controlTransferUsingPOST
     * Contrôle d'un virement.
     *
     * @param transfer  (optional)
     * @return Transfer
     */
    @POST("/transfersfedesapi/api/transfers/control")
    fun controlTransferUsingPOST(
            @Body transfer: Transfer? = null
    ): Call<Transfer>


    /**
     * deletePaymentOrderUsingDELETE
     *
     * @param paymentId  (required)
     * @return Transfer
     */
    @DELETE("/transfersfedesapi/api/transfers/{paymentId}")
    fun deletePaymentOrderUsingDELETE(
            @Path("paymentId") paymentId: String
    ): Call<Transfer>


    /**
     * getPaymentOrderUsingGET
     *
     * @param paymentId  (required)
     * @return Transfer
     */
    @GET("/transfersfedesapi/api/transfers/{paymentId}")
    fun getPaymentOrderUsingGET(
            @Path("paymentId") paymentId: String
    ): Call<Transfer>


    /**
     * paymentOrdersUsingGET
     *
     * @param orderType  (optional)
     * @param participation  (optional)
     * @return List<Transfer>
     */
    @GET("/transfersfedesapi/api/transfers")
    fun getPaymentOrdersUsingGET(
            @Query("orderType") orderType: String? = null, 
            @Query("participation") participation: String? = null
    ): Call<List<Transfer>>


    /**
     * patchPaymentOrderUsingPATCH
     * Modification d'un virement
     *
     * @param paymentId  (required)
     * @param patch  (required)
     * @return Transfer
     */
    @PATCH("/transfersfedesapi/api/transfers/{paymentId}")
    fun patchPaymentOrderUsingPATCH(
            @Path("paymentId") paymentId: String, 
            @Body patch: String
    ): Call<Transfer>


    /**
     * saveTransferSecureOtpUsingPOST
     * Exécution du virement (OTP).
     *
     * @param websocketId  (optional)
     * @param transfer  (optional)
     * @return Transfer
     */
    @POST("/transfersfedesapi/api/transfers/secureOtp")
    fun saveTransferSecureOtpUsingPOST(
            @Header("websocket_id") websocketId: String? = null, 
            @Body transfer: Transfer? = null
    ): Call<Transfer>


    /**
     * saveTransferSecureTotpUsingPOST
     * Exécution du virement (TOTP).
     *
     * @param websocketId  (optional)
     * @param transfer  (optional)
     * @return Transfer
     */
    @POST("/transfersfedesapi/api/transfers/secureTotp")
    fun saveTransferSecureTotpUsingPOST(
            @Header("websocket_id") websocketId: String? = null, 
            @Body transfer: Transfer? = null
    ): Call<Transfer>


    /**
     * saveTransferSecureUsingPOST
     * Exécution du virement sécurisé.
     *
     * @param websocketId  (optional)
     * @param transfer  (optional)
     * @return Transfer
     */
    @POST("/transfersfedesapi/api/transfers/secure")
    fun saveTransferSecureUsingPOST(
            @Header("websocket_id") websocketId: String? = null, 
            @Body transfer: Transfer? = null
    ): Call<Transfer>


    /**
     * saveTransferUsingPOST
     * Exécution du virement.
     *
     * @param websocketId  (optional)
     * @param transfer  (optional)
     * @return Transfer
     */
    @POST("/transfersfedesapi/api/transfers")
    fun saveTransferUsingPOST(
            @Header("websocket_id") websocketId: String? = null, 
            @Body transfer: Transfer? = null
    ): Call<Transfer>

}
