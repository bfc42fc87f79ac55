/*
 * Returns the payload of a Success, or null for any Failure.
 */
package com.evvetia.axolotl.android.common.utils

fun <T> Result<T>.getDataOrNull() = (this as? Result.Success)?.data
