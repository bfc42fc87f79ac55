/*
 * State for one tab bar item: text and image come from delegated defaults, while selection,
 * indicator color and a badge are held as observable values.
 */
package com.evvetia.phenix.core.designsystem.navigation.tabbar

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.android.core.functionalcatalog.models.MessagingCategory
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.itembadge.ItemBadgeViewData

class TabbarItemViewData(
    val id: Int? = null
) : TextViewData by TextViewData.Implementation(),
    ImageViewData by ImageViewData.Implementation() {

    val selected = MutableLiveData(false)

    /**
     * This has no initial value, so observers receive nothing until a color is set.
     */
    val selectedIndicatorColor = MutableLiveData<Int>()

    class TabbarItemBadgeViewData :
        TextViewData by TextViewData.Implementation(),
        VisibilityViewData by VisibilityViewData.Implementation() {
        val feature = MutableLiveData<MessagingCategory>()
    }

    val badge = ItemBadgeViewData().apply {
        // The badge starts hidden. Because setValue must run on the main thread, this object has
        // to be created there.
        isVisible.setValue(false)
    }
}
