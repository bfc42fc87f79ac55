/*
 * Holds the state of one menu cell: click, visibility, image and text state come from delegated
 * implementations, plus an identifier and a badge.
 */
package com.evvetia.phenix.core.designsystem.menu

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.itembadge.ItemBadgeViewData

class MenuCellItemViewData(
    val id: Id = Id(0)
) : ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation(),
    ImageViewData by ImageViewData.Implementation(),
    TextViewData by TextViewData.Implementation() {

    /**
     * The badge starts hidden until a caller shows it.
     */
    val badge = ItemBadgeViewData().apply {
        isVisible.value = false
    }

    data class Id(val value: Int)
}
