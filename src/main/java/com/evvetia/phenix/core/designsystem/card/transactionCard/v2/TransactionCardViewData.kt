/*
 * Holds one transaction card's state for data binding. Text fields are TextViewData.Implementation
 * objects, two flags are VisibilityViewData.Implementation objects, and the amount, category and
 * remaining flags are LiveData. The card itself delegates click and visibility handling to its own
 * implementation instances.
 */
package com.evvetia.phenix.core.designsystem.card.transactionCard.v2

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.card.transactionCard.CategoryCode
import java.math.BigDecimal

open class TransactionCardViewData :
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {
    val date = TextViewData.Implementation()
    val dateBold = MutableLiveData(false)
    /**
     * Starts at zero, which the amount adapter renders in the default style.
     */
    val amount = MutableLiveData<BigDecimal?>(BigDecimal.ZERO)
    val currency = TextViewData.Implementation()
    val label = TextViewData.Implementation()
    val longLabel = TextViewData.Implementation()
    val categoryCode = MutableLiveData<CategoryCode?>()
    val categoriesHashtagsLabel = TextViewData.Implementation()
    /**
     * Constructed with false, as showActionButton is.
     */
    val isLongLabelVisible = VisibilityViewData.Implementation(false)
    /**
     * Checked and highlighted are separate instances, apart from the card's own click delegate.
     */
    val checked = ClickableViewData.Implementation()
    val highlighted = ClickableViewData.Implementation()
    val showActionButton = VisibilityViewData.Implementation(false)
    val isTransactionSpreadable = MutableLiveData(false)
}
