/*
 * View state for a clickable card. The sealed base delegates visibility, image and click state to
 * per-instance implementations and holds the label, message and start-icon state. Its Basic and
 * Arrow subclasses add nothing and only select the variant, with Arrow making the binding adapter
 * show the trailing icon.
 */
package com.evvetia.phenix.core.designsystem.card.clickablecard

import androidx.annotation.AttrRes
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

sealed class ClickableCardViewData :
    VisibilityViewData by VisibilityViewData.Implementation(),
    ImageViewData by ImageViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation() {
    val primaryLabel = TextViewData.Implementation()
    val secondaryLabel = TextViewData.Implementation()
    val message = TextViewData.Implementation()
    val messageGravityCenter: MutableLiveData<Boolean> = MutableLiveData(false)
    @get:AttrRes
    val messageMarginTop: MutableLiveData<Int> = MutableLiveData(R.attr.uiDimenUnit)
    val startIcon = ImageViewData.Implementation()

    open class Basic : ClickableCardViewData()
    open class Arrow : ClickableCardViewData()
}
