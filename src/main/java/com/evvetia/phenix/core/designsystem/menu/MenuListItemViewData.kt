/*
 * Holds one menu row's observable state: click and visibility come from delegates, while label,
 * icons, separator and icon width are per-instance holders.
 */
package com.evvetia.phenix.core.designsystem.menu

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * Being a data class with only id in its constructor, equals, hashCode and copy consider only id,
 * so rows with equal ids compare equal.
 */
data class MenuListItemViewData(val id: Id = Id(0)) :
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

        val label: TextViewData = TextViewData.Implementation()
        val startIcon: ImageViewData = ImageViewData.Implementation()
        val endIcon: ImageViewData = ImageViewData.Implementation()
        val hasSeparator = MutableLiveData(false)
        val dimensIconWidth = MutableLiveData(R.attr.uiDimen06x)

        data class Id(val value: Int)
}
