/*
 * View data for a clickable card with a title image, a title and body text; it gets visibility and
 * click behaviour by delegation.
 */
package com.evvetia.phenix.core.designsystem.redirectcard

import android.view.View
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class RedirectCardViewData private constructor(
    private val clickableDelegate: ClickableViewData.Implementation
) :
    VisibilityViewData by VisibilityViewData.Implementation(),
    ClickableViewData by clickableDelegate {
    val imageTitle: ImageViewData = ImageViewData.Implementation()
    val title: TextViewData = TextViewData.Implementation()
    val body: TextViewData = TextViewData.Implementation()

    /**
     * The private constructor keeps the click delegate in a property so that performClick can
     * forward to it, and this no-argument constructor creates that delegate.
     */
    constructor() : this(ClickableViewData.Implementation())

    override fun performClick(view: View) {
        clickableDelegate.performClick(view)
    }
}
