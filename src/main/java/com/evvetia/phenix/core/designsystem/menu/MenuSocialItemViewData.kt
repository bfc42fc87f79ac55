/*
 * View data for a social menu entry that gets its click, image and visibility state by delegating
 * each interface to its own default implementation.
 */
package com.evvetia.phenix.core.designsystem.menu

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class MenuSocialItemViewData :
    ClickableViewData by ClickableViewData.Implementation(),
    ImageViewData by ImageViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation()
