/*
 * Mutable description of one HTTP call that needs operation validation; SensibleOperationManager
 * reads its url, httpMethod, operationId and headers to build the gateway request.
 */
package com.evvetia.commons.android.anrlib.models

import com.evvetia.anrlib.core.model.response.Response
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.security.utils.otp.OtpOperationMode
import org.json.JSONObject

class SensibleOperation(var url: String, var httpMethod: QueryBuilder.HttpMethod) {
    var responseType: Response.Type = Response.Type.BODY
    var headers: JSONObject? = null
    var operationId = ""
    var proxyUrl = ""
    var otpOperationMode: OtpOperationMode? = null
    var payload: Any? = null
    var body: String? = null
}
