/*
 * Holds tab selector state as LiveData: an item list that starts empty and a selected index that
 * starts at 0. It also holds a navigation callback that takes the old position and the new item
 * and does nothing by default.
 */
package com.evvetia.phenix.core.designsystem.tabselector

import androidx.lifecycle.MutableLiveData

class TabSelectorLayoutData {

    var items: MutableLiveData<List<TabSelectorItemViewData>> = MutableLiveData(emptyList())

    var onNavigationUpdate: (oldPos: Int, newTabSelectorItemViewData: TabSelectorItemViewData) -> Unit = { _, _ -> }

    val selected: MutableLiveData<Int> = MutableLiveData(DEFAULT_INDEX_SELECTED)

    companion object {
        @JvmField
        val OUT_OF_RANGE_INDEX_SELECTED = -1
        @JvmField
        val DEFAULT_INDEX_SELECTED = 0
    }
}
