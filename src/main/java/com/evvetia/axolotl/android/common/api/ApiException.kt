/*
 * Wraps an ApiResult as a throwable, taking its message from either variant and its cause only
 * from ApiErrorDetail, while HttpError gets no cause.
 */
package com.evvetia.axolotl.android.common.api

import com.evvetia.axolotl.android.common.api.ApiResult.ApiErrorDetail
import com.evvetia.axolotl.android.common.api.ApiResult.HttpError

data class ApiException(val apiError: ApiResult) : RuntimeException(
    when (apiError) {
        is HttpError -> apiError.message
        is ApiErrorDetail -> apiError.message
    },
    when (apiError) {
        is HttpError -> null
        is ApiErrorDetail -> apiError.cause
    }
)
