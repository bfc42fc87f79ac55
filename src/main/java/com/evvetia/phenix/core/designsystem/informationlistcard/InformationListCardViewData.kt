package com.evvetia.phenix.core.designsystem.informationlistcard

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * The information list card viewdata.
 *
 * @property information the list of information cells
 */
open class InformationListCardViewData : VisibilityViewData by VisibilityViewData.Implementation() {
    /**
     * Each cell is bound by InformationListCardBindingAdapter, which reads the text and
     * accessibility text of label and value.
     */
    val information = MutableLiveData<List<InformationCell>>()

    /**
     * The information cell viewdata class.
     *
     * @property label the label
     * @property value the value
     */
    class InformationCell() {
        val label = TextViewData.Implementation()
        val value = TextViewData.Implementation()
    }
}
