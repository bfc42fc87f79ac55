package com.evvetia.axolotl.android.outgoing.utils

/**
 * Outcome of an operation that runs outside the application, such as the in-app review flow.
 */
sealed class OperationResult<out T> {
    class Success<out T>(val value: T? = null) : OperationResult<T>()

    class Failure<out T>(val message: String, val cause: Throwable?) : OperationResult<T>()
}
