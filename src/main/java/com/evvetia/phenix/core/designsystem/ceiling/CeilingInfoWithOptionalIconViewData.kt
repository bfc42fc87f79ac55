/*
 * Open state for a row with a title, an information text and an action icon. Only the row's own
 * visibility is delegated. The icon combines image, visibility and click behaviour in one object,
 * so it can be hidden or made clickable apart from the text.
 */
package com.evvetia.phenix.core.designsystem.ceiling

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

open class CeilingInfoWithOptionalIconViewData : VisibilityViewData by
VisibilityViewData.Implementation() {

    val title: TextViewData.Implementation = TextViewData.Implementation()

    val information: TextViewData.Implementation = TextViewData.Implementation()

    val actionIcon: Icon = Icon()

    /**
     * Each delegate is a separate Implementation instance, so the icon's image, visibility and
     * click state stay independent of the row's.
     */
    class Icon : ImageViewData by ImageViewData.Implementation(),
        VisibilityViewData by VisibilityViewData.Implementation(),
        ClickableViewData by ClickableViewData.Implementation()
}
