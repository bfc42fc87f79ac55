package com.evvetia.phenix.core.designsystem

import android.view.View

/**
 * BindingAdapter appelé par databinding pour mettre à jour la visibility
 */
object VisibilityViewDataBinding {

    @JvmStatic
    fun setVisibility(view: View, isVisible: Boolean?) {
        // Null counts as false, so a view with no value is GONE.
        view.visibility = (if ((isVisible == true)) View.VISIBLE else View.GONE)
    }
}
