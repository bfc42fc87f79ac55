/*
 * Collects callbacks that dispatch runs together.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

class CallbackRegistry {

    data class Lambda(
        val autoUnregister: Boolean = true,
        val lambda: () -> Unit
    )

    val callbacks: ArrayList<Lambda> = arrayListOf()

    /**
     * Invokes each lambda in order, then removes those with autoUnregister set; the others stay
     * for later dispatches.
     */
    fun dispatch() {
        callbacks.forEach {
            it.lambda()
        }
        callbacks.removeAll(
            predicate = {
                it.autoUnregister
            }
        )
    }
}
