/*
 * Gives an icon badge image, text, click and visibility state by delegating each interface to its
 * own default implementation. Being open, the class can be subclassed to add more state.
 */
package com.evvetia.phenix.core.designsystem.iconebadge

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

open class IconBadgeViewData() :
    ImageViewData by ImageViewData.Implementation(),
    TextViewData by TextViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation()
