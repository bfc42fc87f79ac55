package com.evvetia.phenix.core.designsystem.bottomdrawer

import android.view.View

object BottomDrawerBindingAdapter {

    // Hides the main view from accessibility services while the drawer is open
    @JvmStatic
    fun setMainViewAccessibility(view: View, isDrawerOpen: Boolean?) {
        view.importantForAccessibility = when (isDrawerOpen) {
            true -> View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            // A null state, as before any value is posted, counts as closed, so the main view
            // stays readable.
            false, null -> View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
    }
}
