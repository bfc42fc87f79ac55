/*
 * View extensions for screen readers. Three of them install a delegate with
 * ViewCompat.setAccessibilityDelegate, which replaces any earlier one, so on one view only the
 * last call takes effect; for example, setAccessibilityDescription after setAccessibilityText
 * drops the click label. requestAccessibilityFocus moves focus after a fixed delay.
 */
package com.evvetia.axolotl.android.ui_common

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

const val ZERO = 0
/**
 * 1000 ms expressed through Duration, the wait before requestAccessibilityFocus moves focus.
 */
val FOCUS_DELAY : Long = 1000.milliseconds.inWholeMilliseconds


fun View.setAccessibilityText(text: String) {

    // Keeps the standard click action id but labels it with text, so a screen reader announces
    // that label for activation.
    ViewCompat.setAccessibilityDelegate(
        this, AccessibilityDelegate { accessibilityNodeInfoCompat ->
            // Adds custom accessibility action.
            accessibilityNodeInfoCompat.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    text
                )
            )
        })
}

fun View.requestAccessibilityFocus(scope: CoroutineScope) {

    // Runs on the main thread because focus and accessibility events touch the view; if scope is
    // cancelled during the delay, nothing happens.
    scope.launch(Dispatchers.Main) {
        delay(FOCUS_DELAY)
        requestFocus()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}

fun View.setAccessibilityClass(clazz:KClass<*>, clickable: Boolean?) {

    // Reports clazz as the class name on both events and node info, e.g. Button::class gives
    // android.widget.Button, so screen readers describe the view with that class's role.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityEvent(
            host: View,
            event: AccessibilityEvent
        ) {
            super.onInitializeAccessibilityEvent(host, event)
            event.className = clazz.java.name
        }

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = clazz.java.name
        }

        override fun onPopulateAccessibilityEvent(
            host: View,
            event: AccessibilityEvent
        ) {
            super.onPopulateAccessibilityEvent(host, event)

            // A null clickable leaves isClickable untouched; otherwise it is reapplied each time
            // an event is populated.
            clickable?.let { host.isClickable = clickable }
        }
    })
}

fun View.setAccessibilityDescription(accessibilityText: String) {

    ViewCompat.setAccessibilityDelegate(
        this, AccessibilityDelegate { accessibilityNodeInfoCompat ->
            // Sets the accessibility description.
            accessibilityNodeInfoCompat.contentDescription = accessibilityText
        })
}
