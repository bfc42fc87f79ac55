/*
 * Wraps one API exception's numeric code, type and message as a single error value.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

data class CheckUserResponseError(val exception: APIException) {

    data class APIException(val code: Int, val type: String, val message: String)
}
