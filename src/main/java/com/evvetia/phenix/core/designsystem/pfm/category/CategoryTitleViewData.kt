/*
 * Pairs a visibility state, delegated to a default implementation, with two separate text states
 * for the title and its text.
 */
package com.evvetia.phenix.core.designsystem.pfm.category

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class CategoryTitleViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    val title : TextViewData = TextViewData.Implementation()
    val text : TextViewData = TextViewData.Implementation()
}
