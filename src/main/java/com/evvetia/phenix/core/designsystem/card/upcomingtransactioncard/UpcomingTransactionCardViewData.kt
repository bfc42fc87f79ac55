/*
 * Holds observable state for an upcoming-transaction card: header and label text, an icon, a
 * decimal amount starting at zero with its currency, and a color attribute for negative amounts,
 * while click and visibility state come from delegated implementations.
 */
package com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard

import androidx.lifecycle.MutableLiveData

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

import java.math.BigDecimal

open class UpcomingTransactionCardViewData :
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val header = TextViewData.Implementation()
    val amount: MutableLiveData<BigDecimal> = MutableLiveData(BigDecimal.ZERO)
    val currency: MutableLiveData<String> = MutableLiveData()
    val label = TextViewData.Implementation()
    val icon = ImageViewData.Implementation()
    /**
     * Stores an attribute resource id, not a color value, so the actual color is whatever the
     * theme assigns to that attribute.
     */
    val amountNegativeColor = MutableLiveData(R.attr.uiUpcomingTransactionCard_amount_textColorNegative)
}
