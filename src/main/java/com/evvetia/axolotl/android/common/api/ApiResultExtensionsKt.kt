/*
 * Unwraps an ApiCallResult for callers that only want success: an error is described with
 * errorToLog as the function name, logged at error level, and turned into null.
 */
package com.evvetia.axolotl.android.common.api

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

fun <T> ApiCallResult<T>.getSuccessOrLog(monitor: TechnicalLogger, errorToLog: String): ApiCallResult.Success<T>? {
    return when (val apiResultWithException: ApiCallResult<T> = this) {
        is ApiCallResult.Error -> {
            val errorMessage = apiResultWithException.describe(errorToLog)
            monitor.logE(errorMessage)
            null
        }
        is ApiCallResult.Success -> {
            apiResultWithException
        }
    }
}
