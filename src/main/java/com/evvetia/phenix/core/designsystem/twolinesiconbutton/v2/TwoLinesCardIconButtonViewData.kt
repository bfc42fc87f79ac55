/*
 * Holds observable state for a two-line card whose icon is a clickable image. The card's
 * visibility is forwarded to a delegate. The text lines, icon, icon visibility and icon
 * accessibility text are public objects that callers update directly.
 */
package com.evvetia.phenix.core.designsystem.twolinesiconbutton.v2

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * Two-ligne card ViewData with icon to get values and mutate component
 *
 * @see [ClickableViewData]
 * @see [TextViewData]
 * @see [VisibilityViewData]
 */
class TwoLinesCardIconButtonViewData() : VisibilityViewData {

    // The resources repository is accepted but not used.
    constructor(resourcesRepository: ResourceProvider) : this()

    private val visibilityDelegate = VisibilityViewData.Implementation()

    override val invertedVisibilityInt
        get() = visibilityDelegate.invertedVisibilityInt
    override val visibilityInt
        get() = visibilityDelegate.visibilityInt
    override val isVisible
        get() = visibilityDelegate.isVisible

    val firstLine = TextViewData.Implementation()
    val secondLine = TextViewData.Implementation()

    val icon = ImageViewData.ClickableImplementation().also {
        // The icon starts from a theme attribute rather than a drawable, so callers replace it
        // only when a card needs a different icon.
        it.drawableResId.setValue(R.attr.uiTwoLinesCardIconButton_iconSrc)
    }
    val iconVisibility = VisibilityViewData.Implementation()
    /**
     * Starts with no value, so observers read null until a description is set.
     */
    val iconTextAccessibility = MutableLiveData<String>()
}
