/*
 * Retrofit service with a POST that returns a SynthesePdf and a GET that downloads a raw body from
 * any given path.
 */
package com.evvetia.phenix.android.core.api.data.domi.api

import com.evvetia.phenix.android.core.api.data.domi.model.PdfRequest
import com.evvetia.phenix.android.core.api.data.domi.model.SynthesePdf
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PDFApi {

    /**
     * Without a leading slash, this path is appended to the base URL's own path.
     */
    @POST("gedapi/v1/oauth/ibanbic")
    fun getSummaryPDF(
        @Body pdfRequest: PdfRequest
    ): Call<SynthesePdf>

    /**
     * With encoded = true, uri is inserted unescaped, so its slashes stay path separators; the
     * caller must close the ResponseBody.
     */
    @GET("{uri}")
    fun getPdf(
        @Path(value = "uri", encoded = true) uri: String
    ): Call<ResponseBody>
}
