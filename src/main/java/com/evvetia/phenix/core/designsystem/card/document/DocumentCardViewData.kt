/*
 * Card state for a document entry that reuses image, visibility and click behavior through
 * delegated per-instance implementations. It adds four independent text states: three lines plus
 * an annotation for the first line.
 */
package com.evvetia.phenix.core.designsystem.card.document

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class DocumentCardViewData :
    ImageViewData by ImageViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation() {
    val firstLine = TextViewData.Implementation()
    val firstLineAnnotation = TextViewData.Implementation()
    val secondLine = TextViewData.Implementation()
    val thirdLine = TextViewData.Implementation()
}
