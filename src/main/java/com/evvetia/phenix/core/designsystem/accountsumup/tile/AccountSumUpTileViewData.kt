/*
 * Holds the state for an account summary tile: a label, a holder, and a balance with its currency
 * and sign-based colours. It also carries a description, an upcoming amount with its own title,
 * colours and click target, and an optional fast action bar.
 */
package com.evvetia.phenix.core.designsystem.accountsumup.tile

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import java.math.BigDecimal

class AccountSumUpTileViewData :
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val label = TextViewData.Implementation()
    val holder = TextViewData.Implementation()
    val balance = MutableLiveData<BigDecimal?>()
    val currency = MutableLiveData<String>()
    /**
     * The colour defaults are theme attribute ids, the form that setFormattedAmount takes for its
     * negative and positive attributes.
     */
    val balanceNegativeColor: MutableLiveData<Int?> =
        MutableLiveData(R.attr.uiAccountSumUpTileAmountTextColorNegative)
    val balancePositiveColor: MutableLiveData<Int?> =
        MutableLiveData(R.attr.uiAccountSumUpTileAmountTextColor)

    val description = TextViewData.Implementation()

    val upcoming = MutableLiveData<BigDecimal?>()
    val upcomingTitle = TextViewData.Implementation()
    val upcomingNegativeColor: MutableLiveData<Int?> =
        MutableLiveData(R.attr.uiAccountSumUpTileUpcomingAmountTextColorNegative)
    val upcomingPositiveColor: MutableLiveData<Int?> =
        MutableLiveData(R.attr.uiAccountSumUpTileUpcomingAmountTextColor)
    /**
     * Holds click state that is separate from the tile's own delegated click, so the upcoming
     * amount can be tapped on its own.
     */
    var upcomingPerformClick = ClickableViewData.Implementation()

    /**
     * Starts null, meaning no action bar data is set.
     */
    val actionBar = MutableLiveData<FastActionBarLayoutData?>()
}
