/*
 * Posts a single Audit record and parses the reply as an Audit.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Audit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuditApi {
    
    @POST("/pfmapi/api/v1/audits")
    fun postUsingPOST1(@Body audit: Audit): Call<Audit>
}
