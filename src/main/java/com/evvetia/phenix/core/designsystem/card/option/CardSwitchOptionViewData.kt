/*
 * Holds the observable state for a card with an on/off switch, with visibility delegated to a
 * default implementation. The text fields feed the accessibility description of the switch state,
 * and clicks go to the optional actionInterface.
 */
package com.evvetia.phenix.core.designsystem.card.option

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

open class CardSwitchOptionViewData :VisibilityViewData by VisibilityViewData.Implementation() {
    var description: TextViewData = TextViewData.Implementation()
    var clickableStateOn: TextViewData = TextViewData.Implementation()
    var clickableStateOff: TextViewData = TextViewData.Implementation()
    val enabled = MutableLiveData(true)
    var clickable = MutableLiveData(true)
    val state = MutableLiveData(false)
    var actionInterface: ICardSwitchOptionAction? = null


    internal var notifySwitchObserver = true
    var requestFocus: () -> Unit = {}
    /**
     * Maps true to the on text and maps false or null to the off text, so a null state reads as
     * off; a missing text yields "".
     */
    var stateAccessibilityTextTransformer: (isChecked: Boolean?) -> String =
        {
            (if (it == true) clickableStateOn.textForAccessibility else clickableStateOff.textForAccessibility) ?: ""
        }

    fun updateStateWithoutNotifyingSwitchObserver(enabled:Boolean){
        // The flag is cleared before state is written because LiveData's setValue notifies active
        // observers synchronously, and they would otherwise see the old flag.
        notifySwitchObserver = false
        state.value = enabled
    }



}
