/*
 * Backs a two-line card component with observable values. Click, image and visibility members are
 * delegated to separate Implementation objects, and each getter reads straight from its delegate.
 * The two text lines are not forwarded: each is its own public TextViewData implementation that
 * callers change directly.
 */
package com.evvetia.phenix.core.designsystem.twolines

import android.view.View
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * Two-ligne card ViewData to get values and mutate component
 *
 * @see [ClickableViewData]
 * @see [ImageViewData]
 * @see [TextViewData]
 * @see [VisibilityViewData]
 */
class TwoLinesCardViewData : ClickableViewData, ImageViewData, VisibilityViewData {

    /**
     * The click members below only forward to this delegate, so the card keeps no click state of
     * its own.
     */
    private val clickableDelegate = ClickableViewData.Implementation()

    override val actionDescription
        get() = clickableDelegate.actionDescription
    override val actionDescriptionResId
        get() = clickableDelegate.actionDescriptionResId
    override val clickable
        get() = clickableDelegate.clickable
    /**
     * This is the only forwarded member that can be written; assigning it on the card stores the
     * handler in the delegate, not in this class.
     */
    override var onClick: ((View) -> Unit)?
        get() = clickableDelegate.onClick
        set(value) {
            clickableDelegate.onClick = value
        }
    override val enabled
        get() = clickableDelegate.enabled

    override fun performClick(view: View) {
        clickableDelegate.performClick(view)
    }

    /**
     * The card offers no setters for image members; each getter returns the delegate's own object.
     */
    private val imageDelegate = ImageViewData.Implementation()

    override val drawable
        get() = imageDelegate.drawable
    override val drawableContentDescription
        get() = imageDelegate.drawableContentDescription
    override val drawableContentDescriptionUrl
        get() = imageDelegate.drawableContentDescriptionUrl
    override val drawableTint
        get() = imageDelegate.drawableTint
    override val drawableResId
        get() = imageDelegate.drawableResId
    override val importantForAccessibility
        get() = imageDelegate.importantForAccessibility

    val firstLine = TextViewData.Implementation()
    val secondLine = TextViewData.Implementation()

    /**
     * Visibility is read through this delegate too: isVisible, visibilityInt and
     * invertedVisibilityInt all come from it.
     */
    private val visibilityDelegate = VisibilityViewData.Implementation()
    override val invertedVisibilityInt
        get() = visibilityDelegate.invertedVisibilityInt
    override val visibilityInt
        get() = visibilityDelegate.visibilityInt
    override val isVisible
        get() = visibilityDelegate.isVisible
}
