/*
 * Holds the observable state an option selector shows: title, icon, error text, option labels,
 * selected position, disabled flag and the announce delay. The bound view observes these values
 * and assigns requestFocus and announceAccessibilityErrorAndFocus, so calling either one before
 * binding does nothing. Callers set onSelected to react to choices.
 */
package com.evvetia.phenix.core.designsystem.optionselector

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class OptionSelectorViewData : VisibilityViewData by VisibilityViewData.Implementation() {
    val title = TextViewData.Implementation()
    val icon = ImageViewData.Implementation()
    val error = TextViewData.Implementation()
    val buttons = MutableLiveData<List<String>>()
    /**
     * Starts at -1, which means no option is chosen; the view clears the group for this value.
     */
    val selectedIndex = MutableLiveData(DEFAULT_SELECTED_INDEX)
    val isDisabled = MutableLiveData(false)
    /**
     * Milliseconds the view waits after an error announcement before moving focus, passed to
     * postDelayed.
     */
    val delayAfterAnnounce = MutableLiveData(DEFAULT_DELAY_AFTER_ANNOUNCE)

    /**
     * Callback to request focus on view
     */
    var requestFocus: () -> Unit = {}

    /**
     * Callback to invoke when a button is selected
     */
    var onSelected: (selectedIndex: Int) -> Boolean = { false }

    /**
     * Callback to announce accessibility error and focus
     */
    var announceAccessibilityErrorAndFocus: () -> Unit = {}

    companion object {
        const val DEFAULT_SELECTED_INDEX = -1
        const val DEFAULT_DELAY_AFTER_ANNOUNCE = 2000L
    }
}
