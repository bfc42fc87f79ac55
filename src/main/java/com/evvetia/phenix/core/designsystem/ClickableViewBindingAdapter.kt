/*
 * Sets the spoken click action text on a view from either a string resource or plain text. A null
 * argument leaves the view unchanged.
 */
package com.evvetia.phenix.core.designsystem

import android.view.View

import com.evvetia.axolotl.android.ui_common.setAccessibilityText

object ClickableViewBindingAdapter {
    @JvmStatic
    fun View.setAccessibilityClickActionDescription(descriptionResId: Int?) {
        descriptionResId?.let {
            // The resource id is resolved through the view's own resources.
            setAccessibilityText(resources.getString(it))
        }
    }

    @JvmStatic
    fun View.setAccessibilityClickActionDescription(description: String?) {
        description?.let {
            setAccessibilityText(it)
        }
    }
}
