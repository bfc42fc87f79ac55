/*
 * Stand-in for the Didomi consent SDK's DidomiCallable (io.didomi.sdk:android, not served).
 */
package io.didomi.sdk.functionalinterfaces

import io.didomi.sdk.exceptions.DidomiNotReadyException

fun interface DidomiCallable {
    @Throws(DidomiNotReadyException::class)
    fun call()
}
