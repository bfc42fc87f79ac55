/*
 * Combines text, click and visibility behaviour by delegating each interface to its own default
 * Implementation instance, so the header exposes their members directly.
 */
package com.evvetia.phenix.core.designsystem.pfm

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class SectionCategoryHeaderViewData : TextViewData by TextViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    /**
     * Each icon has its own ImageViewData instance, so the left and right images are set
     * independently.
     */
    val leftIcon: ImageViewData = ImageViewData.Implementation()
    val rightIcon: ImageViewData = ImageViewData.Implementation()
}
