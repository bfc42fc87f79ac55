/*
 * Holds a spinner's item list, the accessibility text shared by every row, and the callback run
 * with a clicked row's item.
 */
package com.evvetia.phenix.core.designsystem.spinner

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemViewData

class SpinnerViewData {
    var accessibilityItemClickText: String = ""
    val spinnerItems: MutableLiveData<List<SpinnerItemViewData>> = MutableLiveData()
    var onClickItem: (SpinnerItem) -> Unit = {}
}
