/*
 * Holds the state for one bullet entry by delegating text, image, click handling and visibility to
 * the shared view-data implementations; MenuBulletLayout binds one per inflated item.
 */
package com.evvetia.phenix.core.designsystem.menu

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class MenuBulletItemViewData:
    TextViewData by TextViewData.Implementation(),
    ImageViewData by ImageViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation()
