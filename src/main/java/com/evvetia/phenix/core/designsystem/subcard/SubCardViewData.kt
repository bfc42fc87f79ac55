/*
 * View data for the SubCard component. It combines delegated text, click, image and visibility
 * behaviour with a separate amount text and a flag that decides whether the amount is colored by
 * its sign.
 */
package com.evvetia.phenix.core.designsystem.subcard

import androidx.lifecycle.MutableLiveData

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * Un ViewData associé au composant SubCard
 */
class SubCardViewData : TextViewData by TextViewData.Implementation(),
        ClickableViewData by ClickableViewData.Implementation(),
        ImageViewData by ImageViewData.Implementation(),
        VisibilityViewData by VisibilityViewData.Implementation() {
    /**
     * A distinct TextViewData instance, so the amount text is kept apart from the card's own
     * delegated text.
     */
    val amount: TextViewData = TextViewData.Implementation()
    /**
     * Starts false; a false flag given to SubCardBindingAdapter.setTextColor skips coloring.
     */
    val colorAmount = MutableLiveData<Boolean>(false)
}
