/*
 * Static binding helpers that set how views are announced to accessibility services. They cover a
 * button or text role, heading state and traversal order.
 */
package com.evvetia.phenix.core.designsystem

import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.evvetia.axolotl.android.ui_common.setAccessibilityClass

object AccessibilityBindingAdapter {
    @JvmStatic
    fun setAccessibilityButtonType(
        view: View,
        value: Boolean
    ) {
        view.setAccessibilityClass(Button::class, value)
    }

    @JvmStatic
    fun setAccessibilityButtonOrTextType(
        view: View,
        value: Boolean
    ) {
        if (value) {
            view.setAccessibilityClass(Button::class, value)
        } else {
            // When the flag is false, the TextView class is applied with null instead of the
            // boolean.
            view.setAccessibilityClass(TextView::class, null)
        }
    }

    @JvmStatic
    fun setAccessibilityTextViewType(
        view: View,
        value: Boolean
    ) {
        view.setAccessibilityClass(TextView::class, value)
    }

    @JvmStatic
    fun setAccessibilityHeading(
        view: View,
        value: Boolean
    ) {
        // The view is made focusable whatever the value is and on every API level.
        view.isFocusable = true
        // The heading flag exists only from API 28 (P), so older devices get focusability alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.isAccessibilityHeading = value
        }
    }

    @JvmStatic
    fun setAccessibilityTraversalOrder(
        view: View,
        afterId: Int?,
        beforeId: Int?
    ) {
        // A null id leaves that side of the traversal order as it was.
        afterId?.let { view.accessibilityTraversalAfter = it }
        beforeId?.let { view.accessibilityTraversalBefore = it }
    }
}
