/*
 * Retrofit endpoint that posts an Email body; the returned Call sends nothing until executed or
 * enqueued.
 */
package com.evvetia.phenix.android.core.api.data.contact.api

import com.evvetia.phenix.android.core.api.data.contact.model.Confirmationcode
import com.evvetia.phenix.android.core.api.data.contact.model.Email
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ContactApi {

    /**
     * The leading slash drops any path in the base URL.
     */
    @POST("/contact/v1/emails")
    fun emails(
        @Body email: Email
    ): Call<Confirmationcode>

}
