/*
 * Holds the dialog's list data, cancel-button data and delegated TextViewData text. onClickItem
 * receives the picked item, or null on cancel, and the fragment reads it only at click time.
 */
package com.evvetia.phenix.core.designsystem.spinner.dialog

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.spinner.SpinnerViewData
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem

class SpinnerDialogFragmentViewData :
    TextViewData by TextViewData.Implementation() {
    var spinnerViewData: SpinnerViewData = SpinnerViewData()
    var onClickItem: (SpinnerItem?) -> Unit = {}
    var cancelButtonViewData: ButtonViewData.Basic = ButtonViewData.Basic()
}
