/*
 * Bundles a badge's text and visibility state, delegated to the shared view-data implementations,
 * with a live MessagingCategory value that observers can follow.
 */
package com.evvetia.phenix.core.designsystem.itembadge

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.android.core.functionalcatalog.models.MessagingCategory
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class ItemBadgeViewData :
    TextViewData by TextViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {
    val feature = MutableLiveData<MessagingCategory>()
}
