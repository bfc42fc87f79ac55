package com.evvetia.phenix.core.designsystem.spinner.button

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem

/**
 * If possible, these parameters must be mandatory to be set:
 * - errorMessage
 * - label
 * - hint
 */
class SpinnerButtonViewData :
    VisibilityViewData by VisibilityViewData.Implementation() {
    // /////////////////////////////////////////////////
    // Input Exposed methods
    // these fields must be set
    val title = TextViewData.Implementation()
    val hint = TextViewData.Implementation()
    val dialogTitle = TextViewData.Implementation()
    val errorMessage = TextViewData.Implementation()
    val label = TextViewData.Implementation()

    // optional to set fields
    var dialogSpinnerItems: List<SpinnerItem> = emptyList()
        set(value) {
            field = value
            // the label shows the selected item
            value.forEach {
                // Runs only when the whole list is assigned, so changing items afterwards leaves
                // the label as it is. With several selected items the last one wins. With none
                // selected, the label keeps its previous text.
                if (it.isSelected) label.text.setValue(it.label)
            }
        }
    val dialogCancelButtonLabel = TextViewData.Implementation()
    var dialogAccessibilityItemClickText: String = ""
    var accessibilityClickDescription = MutableLiveData<String>()

    /**
     * To set callbacks
     * e.g.:
     * onClickSpinnerItem = {
     *      // Do whatever you want
     *  }
     */
    var onClickSpinnerItem: (SpinnerItem?) -> Unit = {}
    /**
     * Starts true, so a new spinner counts as valid until told otherwise.
     */
    var isValid = MutableLiveData(true)
    var isEnabled = MutableLiveData(true)

    /**
     * To get requestFocus for viewData use
     * requestFocus.invoke()
     */
    var requestFocus = {}

    /**
     * To open spinner dialog
     */
    var showDialog = {}

    /**
     * By default the invalid icon is the theme attribute for invalid input, and the neutral icon
     * is null.
     */
    data class ValidationIcons(
        val invalidIcon: Int? = R.attr.uiInputField_icon_uncorrect,
        val neutralIcon: Int? = null) {
    }

    /**
     * To change validation icons
     */
    val validationIcons = MutableLiveData(ValidationIcons())
}
