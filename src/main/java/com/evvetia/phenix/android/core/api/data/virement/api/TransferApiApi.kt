package com.evvetia.phenix.android.core.api.data.virement.api

import com.evvetia.phenix.android.core.api.data.virement.model.Transfer
import com.evvetia.phenix.android.core.api.data.virement.model.TransferRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Both methods send the same three X-EVVETIA headers, but in a different parameter order, so pass
 * them by name to avoid swapping values. OkHttp rejects header values that contain control
 * characters such as newlines.
 */
interface TransferApiApi {
    
    /**
     * Create a transfer
     * @param xminusEVVETIAMinusCodeEspace Code de l&#39;espace client initiateur du virement. 
     * @param xminusEVVETIAMinusEntiteAppelante Instance de l&#39;entité body vue à l&#39;initialisation du virement 
     * @param xminusEVVETIAMinusCanalAcquisition Canal d&#39;acquisition 
     * @param body Entité body à créer (SouscriptionVirement)
     * @return [Call]<[Transfer]>
     */
    @POST("/virementapi/v1/transfers")
    fun postTransfer(@Header("X-EVVETIA-codeEspace") xminusEVVETIAMinusCodeEspace: kotlin.String, @Header("X-EVVETIA-entiteAppelante") xminusEVVETIAMinusEntiteAppelante: kotlin.String, @Header("X-EVVETIA-canalAcquisition") xminusEVVETIAMinusCanalAcquisition: kotlin.String, @Body body: TransferRequest): Call<Transfer>
    
    /**
     * Do control on a transfer
     * @param xminusEVVETIAMinusEntiteAppelante Instance de l&#39;entité body vue à l&#39;initialisation du virement 
     * @param xminusEVVETIAMinusCanalAcquisition Canal d&#39;acquisition 
     * @param xminusEVVETIAMinusCodeEspace Code de l&#39;espace client initiateur du virement. 
     * @param body Entité body à créer (VirementAControler)
     * @return [Call]<[Transfer]>
     */
    @POST("/virementapi/v1/transfers/control")
    fun postTransferControl(@Header("X-EVVETIA-entiteAppelante") xminusEVVETIAMinusEntiteAppelante: kotlin.String, @Header("X-EVVETIA-canalAcquisition") xminusEVVETIAMinusCanalAcquisition: kotlin.String, @Header("X-EVVETIA-codeEspace") xminusEVVETIAMinusCodeEspace: kotlin.String, @Body body: TransferRequest): Call<Transfer>

}
