/*
 * State for one tab selector item. Click, text, image and visibility behavior come by delegation
 * to their default implementations, and the class adds a selected flag and a badge.
 */
package com.evvetia.phenix.core.designsystem.tabselector

import androidx.lifecycle.MutableLiveData

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.itembadge.ItemBadgeViewData

/**
 * ViewData linked to a [TabSelectorItemView] item
 */
class TabSelectorItemViewData :
    ClickableViewData by ClickableViewData.Implementation(),
    TextViewData by TextViewData.Implementation(),
    ImageViewData by ImageViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val selected = MutableLiveData(false)
    /**
     * The badge starts hidden, so callers must make it visible to show it.
     */
    val badge = ItemBadgeViewData().apply { isVisible.value = false }
}
