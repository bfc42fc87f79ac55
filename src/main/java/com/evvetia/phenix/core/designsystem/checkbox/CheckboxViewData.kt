/*
 * Holds the state that a checkbox binds to: the checked value, error text, validity, the button
 * style attribute and the focus callback. A change comes in through onCheckChange. An optional
 * veto can then reject the change, and the change listener is told only when the change is kept.
 */
package com.evvetia.phenix.core.designsystem.checkbox

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class CheckboxViewData(
    checked: Boolean = false
) : TextViewData by TextViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    var onCheckChangeListener: ((checked: Boolean) -> Unit)? = null
    var checkShouldNotChange: ((willBeChecked: Boolean) -> Boolean)? = null

    fun onCheckChange(button: CompoundButton, checked: Boolean) {
        // The method returns early when the value is already stored, for example stored true with
        // an incoming true.
        if (this.checked.getValue() == checked) return
        // A veto that returns true sets both the stored value and the button back to the opposite
        // state, and the change listener is not called.
        if (checkShouldNotChange?.invoke(checked) == true) {
            this.checked.setValue(!checked)
            button.isChecked = !checked
        } else {
            this.checked.setValue(checked)
            onCheckChangeListener?.invoke(checked)
        }
    }

    val checked: MutableLiveData<Boolean> = MutableLiveData(checked)

    val errorMessage = TextViewData.Implementation()

    var isValid = MutableLiveData(true)

    val buttonStyle = MutableLiveData(R.attr.uiCheckBoxSquare)

    var requestFocus: () -> Unit = {}
}
