/*
 * Groups two text-and-image pairs behind one visibility state delegated to a default
 * implementation.
 */
package com.evvetia.phenix.core.designsystem.pfm.dashtext

import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class DashTextViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    /**
     * Each of the four parts is its own instance, so either text or drawable can be changed
     * without touching the others.
     */
    val firstText: TextViewData = TextViewData.Implementation()
    val firstDrawable: ImageViewData = ImageViewData.Implementation()
    val secondText: TextViewData = TextViewData.Implementation()
    val secondDrawable: ImageViewData = ImageViewData.Implementation()
}
