/*
 * Holds the state for an account summary header: a label, a nullable balance with its currency
 * code, a description, and a visibility flag.
 */
package com.evvetia.phenix.core.designsystem.accountsumup.header

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import java.math.BigDecimal

class AccountSumUpHeaderViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    val label = TextViewData.Implementation()
    val balance = MutableLiveData<BigDecimal?>()
    /**
     * Defaults to a theme attribute id, not a colour value, so a consumer must resolve it against
     * the theme.
     */
    val balanceNegativeColor: MutableLiveData<Int?> =
        MutableLiveData(R.attr.uiAccountSumUpHeader_amount_textColor)
    val currency = MutableLiveData<String>()

    val description = TextViewData.Implementation()
}
