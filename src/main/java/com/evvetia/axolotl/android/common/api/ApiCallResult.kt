/*
 * Models the outcome of one API call: Success carries headers, an optional body and a status code,
 * while Error wraps an ApiResult.
 */
package com.evvetia.axolotl.android.common.api

import com.evvetia.axolotl.android.common.api.ApiResult.ApiErrorDetail
import com.evvetia.axolotl.android.common.api.ApiResult.HttpError
import okhttp3.Headers

sealed class ApiCallResult<out T> {

    data class Success<out T>(val headers: Headers, val body: T?, val code: Int?) : ApiCallResult<T>()

    data class Error(val error: ApiResult) : ApiCallResult<Nothing>() {

        /**
         * Builds a tab-separated log line; for ApiErrorDetail the cause's message is appended only
         * when present, e.g. "load() \t timeout \t reset".
         */
        fun describe(functionName: String): String = when (error) {
            is HttpError ->
                "$functionName() \t ${error.statusCode} \t ${error.message} \t ${error.errorCode}"

            is ApiErrorDetail -> "$functionName() \t " + (error.cause?.message?.let { causeMessage ->
                error.message.plus(" \t $causeMessage")
            } ?: error.message)
        }
    }
}
