/*
 * Holds a group card's state: a title text and a LiveData list of sub-card data observed by
 * SimpleGroupCardView, with visibility delegated to VisibilityViewData.Implementation.
 */
package com.evvetia.phenix.core.designsystem.subcard.simple

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData

class SimpleGroupCardViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    val title = TextViewData.Implementation()
    val subCategories = MutableLiveData<List<SubCardViewData>>()
}
