/*
 * Sealed success-or-failure outcome; a Failure carries an optional message and cause, both null by
 * default.
 */
package com.evvetia.axolotl.android.common.utils

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Failure<T>(val message: String? = null, val throwable: Throwable? = null) : Result<T>()
}
