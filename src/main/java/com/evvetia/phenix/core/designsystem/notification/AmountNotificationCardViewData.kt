/*
 * Bundles a notification card's view state: a decimal balance amount, a whole-number day amount
 * and an option selector, with visibility delegated.
 */
package com.evvetia.phenix.core.designsystem.notification

import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData

class AmountNotificationCardViewData : VisibilityViewData by VisibilityViewData.Implementation() {
    val balanceAmount = AmountViewData().apply {
        // Decimal input type, unlike the whole-number day amount.
        inputType.postValue(InputTypeViewData.NumberDecimal)
    }
    val dayAmount = AmountViewData().apply {
        inputType.postValue(InputTypeViewData.Number)
    }
    val notificationOption = OptionSelectorViewData()

    /**
     * Plain booleans, not observable, so setting them notifies nothing.
     */
    var isBalanceAmountDisplayed: Boolean = false
    var isDayAmountDisplayed: Boolean = false
}
