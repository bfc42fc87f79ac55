package com.evvetia.phenix.core.designsystem.card

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * ViewData of a card showing a text and an icon, delegating click, text, image and visibility state.
 */
class TextIconCardSeparatedViewData :
    ClickableViewData by ClickableViewData.Implementation(),
    TextViewData by TextViewData.Implementation(),
    ImageViewData by ImageViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation()
