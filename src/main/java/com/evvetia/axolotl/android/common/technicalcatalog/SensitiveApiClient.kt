/*
 * Declares a client that returns typed calls as flows of results, plus an activity-result hook;
 * ApiResult separates success with a typed body, error with a raw string body, and empty results.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

import androidx.activity.result.ActivityResult
import kotlinx.coroutines.flow.Flow
import okhttp3.Headers

interface SensitiveApiClient{
        fun onActivityResult(result: ActivityResult)
        sealed class ApiResult<T> {
            data class Success<T>(
                    val headers: Headers?,
                    val body: T?,
                    val code: Int?
            ) :ApiResult<T>()

            data class Error<T>(
                    val headers: Headers?,
                    val body: String?,
                    val code: Int?,
            ) :ApiResult<T>()

            class EmptyResult<T> :ApiResult<T>()

        }

        /**
         * The Class argument ties the call to T; the list variant yields results holding List<T>.
         */
        fun <T>callSensitiveApiV2(params: Map<String,Any?>,type: Class<T>):Flow<ApiResult<T>>
        fun <T>callSensitiveApiListV2(params:Map<String,Any?>,type: Class<T>):Flow<ApiResult<List<T>>>

}
