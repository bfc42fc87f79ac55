/*
 * Holds the observable state of one transaction card as LiveData fields for data binding, and
 * delegates its own click handling to ClickableViewData.Implementation. The text fields start
 * null, the flags start false, and amount starts at zero, so the amount adapter first shows zero
 * in the default style.
 */
package com.evvetia.phenix.core.designsystem.card.transactionCard

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import java.math.BigDecimal

open class TransactionCardViewData : ClickableViewData by ClickableViewData.Implementation() {
    val date = MutableLiveData<String?>()
    val dateBold = MutableLiveData(false)
    val amount = MutableLiveData<BigDecimal?>(BigDecimal.ZERO)
    val currency = MutableLiveData<String?>()
    val label = MutableLiveData<String?>()
    val longLabel = MutableLiveData<String?>()
    val categoryCode = MutableLiveData<CategoryCode?>()
    val categoriesHashtagsLabel = MutableLiveData<String?>()
    val isLongLabelVisible = MutableLiveData(false)
    /**
     * Checked and highlighted are each their own instance, separate from the card's click
     * delegate.
     */
    val checked = ClickableViewData.Implementation()
    val highlighted = ClickableViewData.Implementation()
    val showActionButton = MutableLiveData(false)
    val isTransactionSpreadable = MutableLiveData(false)
}
