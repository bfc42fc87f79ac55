/*
 * Builds the ApiCallResult handed back to callers from a completion flag. Completed calls become
 * Success carrying the payload, the headers (empty by default) and code 200 unless one is given.
 * Other calls become Error wrapping an HttpError with the message and code 400 unless one is
 * given.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.axolotl.android.common.api.ApiCallResult
import okhttp3.Headers

object ApiResponseFactory {
    @JvmField
    val defaultHeaders: Headers = Headers.headersOf()

    @JvmStatic
    fun <T> buildResponse(
        data: T?,
        completed: Boolean,
        errorMessage: String,
        headers: Headers? = null,
        code: Int? = null
    ): ApiCallResult<T> {
        return if (completed) {
            ApiCallResult.Success<T>(headers ?: defaultHeaders, data, code ?: 200)
        } else {
            ApiCallResult.Error(ApiResult.HttpError(null, errorMessage, code ?: 400))
        }
    }

@JvmStatic
fun <T> buildDefaultResponse(
        completion : T?, completed: Boolean, errorMessage: String =""
): ApiCallResult<T>{
    return buildResponse<T>(completion, completed, errorMessage , null,
            null)
}
}
