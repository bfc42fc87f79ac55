/*
 * Small Context helpers for reading theme dimensions and showing short toasts.
 */
package com.evvetia.axolotl.android.common.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes

fun Context.getDimensionFromAttr(@AttrRes attr: Int): Float {
    val value = TypedValue()
    // References are followed (resolveRefs true) so the final dimension value is read; the boolean
    // result of the lookup is ignored.
    theme.resolveAttribute(attr, value, true)
    // Scaled with the system-wide display metrics, not with this context's own resources.
    return value.getDimension(Resources.getSystem().displayMetrics)
}

fun Context.showToastResId(@StringRes stingResId: Int) {
    Toast.makeText(this, stingResId, Toast.LENGTH_SHORT).show()
}

fun Context.showToastText(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
