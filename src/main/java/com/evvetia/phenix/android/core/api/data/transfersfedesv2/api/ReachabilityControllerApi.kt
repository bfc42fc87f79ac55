package com.evvetia.phenix.android.core.api.data.transfersfedesv2.api

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Reachability
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * ReachabilityController
 * joignabilité
 *
 */
interface ReachabilityControllerApi {
    /**
     * reachabilityUsingPOST
     *
     * @param transfer  (optional)
     * @return Reachability
     */
    @POST("/transfersfedesapi/api/transfers/reachability")
    fun reachabilityUsingPOST(
            @Body transfer: Transfer? = null
    ): Call<Reachability>

}
