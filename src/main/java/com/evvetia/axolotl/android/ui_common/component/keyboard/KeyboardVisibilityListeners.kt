/*
 * Holds one shared set of keyboard visibility callbacks, guarded by a fair lock.
 * KeyboardInsetsListener copies the set under this lock before invoking the callbacks.
 */
package com.evvetia.axolotl.android.ui_common.component.keyboard

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object KeyboardVisibilityListeners {
    val lock: ReentrantLock = ReentrantLock(true)
    /**
     * As a set, adding the same lambda instance twice keeps one entry. Removal needs that same
     * instance.
     */
    val listeners = mutableSetOf<(Boolean) -> Unit>()

    fun addListener(callback: (isVisible: Boolean) -> Unit) {
        lock.withLock {
            listeners.add(callback)
        }
    }

    fun removeListener(callback: (isVisible: Boolean) -> Unit) {
        lock.withLock {
            listeners.remove(callback)
        }
    }
}
