/*
 * Holds observable amounts and colors matching TwoBarGraphView's properties, with visibility
 * handling delegated to VisibilityViewData.Implementation.
 */
package com.evvetia.phenix.core.designsystem.pfm.two_bar_graph

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class TwoBarGraphViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    val topAmount = MutableLiveData<Float>()
    val bottomAmount = MutableLiveData<Float>()

    val topBarColor = MutableLiveData<Int>()
    val lineColor = MutableLiveData<Int>()
    val bottomBarColor = MutableLiveData<Int>()
}
