package com.evvetia.phenix.core.designsystem.infobox

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.card.iconcard.IconCardViewData
import com.evvetia.phenix.core.designsystem.progress.info.ProgressInfoViewData

/**
 * The info box viewdata.
 *
 * @property description the description
 * @property subDescription the sub description
 * @property iconCardViewData the icon card viewdata
 * @property progressInfoViewData the progress info viewdata
 */
class InfoBoxViewData : VisibilityViewData by VisibilityViewData.Implementation() {
    val description = TextViewData.Implementation()
    val subDescription = TextViewData.Implementation()
    /**
     * The icon card gets false through isVisible at creation, so an info box starts with its icon
     * card in that state until changed.
     */
    val iconCardViewData = IconCardViewData().apply {
        isVisible.setValue(false)
    }
    val progressInfoViewData: ProgressInfoViewData = ProgressInfoViewData()
}
