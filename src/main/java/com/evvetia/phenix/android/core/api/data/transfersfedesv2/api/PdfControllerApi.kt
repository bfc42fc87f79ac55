package com.evvetia.phenix.android.core.api.data.transfersfedesv2.api

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Pdf Controller
 * Editions de documents
 *
 */
interface PdfControllerApi {
    /**
     * printUsingPOST
     *
     * @param transfer  (optional)
     * @return ResponseBody
     */
    @POST("/transfersfedesapi/api/print")
    fun printUsingPOST(
            @Body transfer: Transfer? = null
    ): Call<ResponseBody>

}
