package com.evvetia.phenix.core.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Shows a drawable that was loaded outside data binding in an image view.
 */
object ViewUtils {

    @JvmStatic
    fun setDrawable(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }
}

/**
 * The name some callers give to ViewUtils.
 */
object ImageViewUtils {

    @JvmStatic
    fun setDrawable(view: ImageView, drawable: Drawable?) = ViewUtils.setDrawable(view, drawable)
}
