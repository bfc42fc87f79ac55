/*
 * View data for a spinner item: click and visibility behaviour come from delegated default
 * implementations.
 */
package com.evvetia.phenix.core.designsystem.spinner.item

import androidx.lifecycle.MutableLiveData

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class SpinnerItemViewData : ClickableViewData by ClickableViewData.Implementation(), VisibilityViewData by VisibilityViewData.Implementation() {

    /**
     * Holds the entry to show; its value is null until an item is set.
     */
    val spinnerItem: MutableLiveData<SpinnerItem> = MutableLiveData()
}
