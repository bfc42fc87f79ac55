package com.evvetia.axolotl.android.common.api

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * On error, logs the description prefixed with errorToLog and returns null, so callers only get a
 * success or null.
 */
fun <T> ApiResult2<T>.getSuccessOrLog(monitor: TechnicalLogger, errorToLog: String): ApiResult2.Success<T>? {
    return when (val apiResultWithException: ApiResult2<T> = this) {
        is ApiResult2.Error -> {
            val errorMessage = apiResultWithException.describe(errorToLog)
            monitor.logE(errorMessage)
            null
        }
        is ApiResult2.Success -> {
            apiResultWithException
        }
    }
}
