/*
 * View data for a menu header whose own visibility and click state are delegated, while the logo,
 * action icon and action text are separate child objects.
 */
package com.evvetia.phenix.core.designsystem.menu.header

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class MenuHeaderViewData :
    VisibilityViewData by VisibilityViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation() {

    /**
     * These are separate instances, so the logo and the action icon each keep their own image
     * state.
     */
    val logo = ImageViewData.Implementation()
    val actionIcon = ImageViewData.Implementation()
    val actionText = TextViewData.Implementation()
}
