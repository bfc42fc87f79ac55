package com.evvetia.axolotl.android.ui_common.accessibility

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view that layouts lay over their content for accessibility; the bindings only hold and tag it.
 */
class AccessibilityOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
