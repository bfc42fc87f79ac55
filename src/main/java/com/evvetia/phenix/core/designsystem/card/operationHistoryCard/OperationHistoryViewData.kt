/*
 * Describes one operation-history card as plain view data: clickability and visibility come from
 * delegated implementations, and the card holds two icons and four text fields (hashtag, date,
 * amount, trader name) for the view to bind.
 */
package com.evvetia.phenix.core.designsystem.card.operationHistoryCard

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class OperationHistoryViewData : ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val leftIcon = Icon()
    val rightIcon = Icon()
    val hashtag = TextViewData.Implementation()
    val date = TextViewData.Implementation()
    val amount = TextViewData.Implementation()
    val traderName = TextViewData.Implementation()

    /**
     * Each icon combines image data with its own visibility, so either side icon can be shown or
     * hidden independently of the card.
     */
    class Icon : ImageViewData by ImageViewData.Implementation(),
        VisibilityViewData by VisibilityViewData.Implementation()
}
