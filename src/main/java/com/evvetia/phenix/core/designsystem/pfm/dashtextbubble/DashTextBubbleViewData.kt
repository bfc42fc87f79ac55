/*
 * Describes a bubble that holds a dash-text view between a left and a right icon button, all
 * behind one delegated visibility state.
 */
package com.evvetia.phenix.core.designsystem.pfm.dashtextbubble

import androidx.lifecycle.MutableLiveData

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.pfm.dashtext.DashTextViewData

class DashTextBubbleViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    val leftIcon: IconButton = IconButton()
    val rightIcon: IconButton = IconButton()

    /**
     * Kept in LiveData so observers are notified when the arrow moves; it starts at 0.5f.
     */
    val bubbleArrowPosition: MutableLiveData<Float> = MutableLiveData(0.5f)

    val dashTextView = DashTextViewData()

    /**
     * Gives each icon its own image, click and visibility state, each delegated to a separate
     * default implementation.
     */
    class IconButton :
        ImageViewData by ImageViewData.Implementation(),
        ClickableViewData by ClickableViewData.Implementation(),
        VisibilityViewData by VisibilityViewData.Implementation()

}
