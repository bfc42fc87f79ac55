package com.evvetia.phenix.core.designsystem

import android.view.View

object ViewBindingAdapter {
    /**
     * Applique clipToOutline à la vue
     *
     * @param view
     * @param clipToOutline
     */
    @JvmStatic
    fun setAccessibilityButtonOrTextType(view: View, clipToOutline: Boolean) {
        // Only clipToOutline is set. Drawing is clipped to the view's outline, e.g. a rounded
        // background.
        view.clipToOutline = clipToOutline
    }
}
