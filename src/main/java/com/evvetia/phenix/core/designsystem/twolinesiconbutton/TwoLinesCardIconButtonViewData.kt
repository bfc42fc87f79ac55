/*
 * Holds observable state for a two-line card with a tappable icon. Only the card's visibility is
 * forwarded to a delegate. The two text lines, the icon click state and the icon visibility are
 * separate public objects that callers set directly.
 */
package com.evvetia.phenix.core.designsystem.twolinesiconbutton

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * Two-ligne card ViewData with icon to get values and mutate component
 *
 * @see [ClickableViewData]
 * @see [TextViewData]
 * @see [VisibilityViewData]
 */
class TwoLinesCardIconButtonViewData : VisibilityViewData {
    private val visibilityDelegate = VisibilityViewData.Implementation()

    override val invertedVisibilityInt
        get() = visibilityDelegate.invertedVisibilityInt
    override val visibilityInt
        get() = visibilityDelegate.visibilityInt
    override val isVisible
        get() = visibilityDelegate.isVisible

    val firstLine = TextViewData.Implementation()
    val secondLine = TextViewData.Implementation()

    val iconClick = ClickableViewData.Implementation()
    /**
     * Icon visibility here is a plain Boolean LiveData that starts true, kept apart from the
     * card's own visibility delegate.
     */
    val iconVisible = MutableLiveData(true)
}
