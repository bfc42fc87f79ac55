/*
 * Pads the view by the system-bar and IME insets taken together. It then passes the IME visibility
 * to each callback in KeyboardVisibilityListeners. Returning CONSUMED stops these insets from
 * being dispatched further to the view's children.
 */
package com.evvetia.axolotl.android.ui_common.component.keyboard

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import kotlin.concurrent.withLock

class KeyboardInsetsListener(
    private val monitor: TechnicalLogger,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        monitor.logD("onApplyWindowInsets")
        val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        monitor.logD("isKeyboardVisible: $isKeyboardVisible")

        // Asking for both types at once gives, on each side, the inset covering either, so an open
        // keyboard's bottom inset replaces the navigation bar's.
        val allInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.ime()
        )
        v.setPadding(allInsets.left, allInsets.top, allInsets.right, allInsets.bottom)

        // Copy the listeners under the lock, notify them outside of it
        KeyboardVisibilityListeners.lock.withLock {
            KeyboardVisibilityListeners.listeners.toTypedArray()
        }.forEach { listener ->
            listener.invoke(isKeyboardVisible)
        }

        return WindowInsetsCompat.CONSUMED
    }
}
