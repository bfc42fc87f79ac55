package com.evvetia.phenix.core.designsystem.checkbox

import android.widget.CompoundButton
import androidx.lifecycle.l0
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
        // Stops re-entry: when a veto below resets button.isChecked, the widget calls back with
        // the stored state and returns here.
        if (this.checked.d() == checked) return
        // A veto of true reverts both the stored value and the widget, and the change listener is
        // not called.
        if (checkShouldNotChange?.invoke(checked) == true) {
            this.checked.l(!checked)
            button.isChecked = !checked
        } else {
            this.checked.l(checked)
            onCheckChangeListener?.invoke(checked)
        }
    }

    val checked: l0<Boolean> = l0(checked)

    val errorMessage = TextViewData.Implementation()

    var isValid = l0(true)

    val buttonStyle = l0(R.attr.uiCheckBoxSquare)

    var requestFocus: () -> Unit = {}
}
