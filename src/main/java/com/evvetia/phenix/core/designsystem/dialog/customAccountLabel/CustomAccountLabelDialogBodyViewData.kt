/*
 * Holds the state a custom account label dialog binds to: a header text, a search-style input for
 * the label, and cancel and validate buttons. The buttons sit in LiveData, so they can be set
 * after the dialog is built.
 */
package com.evvetia.phenix.core.designsystem.dialog.customAccountLabel

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData

class CustomAccountLabelDialogBodyViewData {
    val header: TextViewData.Implementation = TextViewData.Implementation()

    val customLabelViewData: SearchViewData = SearchViewData()

    val cancelAction: MutableLiveData<ButtonViewData.Basic> = MutableLiveData()
    val validateAction: MutableLiveData<ButtonViewData.Basic> = MutableLiveData()
}
