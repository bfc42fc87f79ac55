/*
 * View data for one fast action bar item: numeric id, top icon, label and left icon, with clicks
 * delegated to ClickableViewData.Implementation.
 */
package com.evvetia.phenix.core.designsystem.bar.fastaction

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData

class FastActionBarItemViewData : ClickableViewData by ClickableViewData.Implementation() {
    val id = MutableLiveData<Int>()
    val iconTop = ImageViewData.Implementation()
    val label = TextViewData.Implementation()
    val iconLeft = ImageViewData.Implementation()
}
