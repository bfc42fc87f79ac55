/*
 * One of two values; through Nothing, each side fits any Either.
 */
package com.evvetia.axolotl.android.common.utils

sealed class Either<out L, out R> {
    data class Left<L>(val value: L) : Either<L, Nothing>()
    data class Right<R>(val value: R) : Either<Nothing, R>()
}
