/*
 * Holds the observable state of a tab pager: its list of pages, the selected index (starting at
 * 0), a page-change callback that does nothing by default, and tab visibility.
 */
package com.evvetia.phenix.core.designsystem.tabpagerview

import androidx.lifecycle.MutableLiveData

import com.evvetia.phenix.core.designsystem.VisibilityViewData

class TabPagerViewData {

    companion object {
        const val DEFAULT_INDEX_SELECTED = 0
    }

    var items = MutableLiveData(listOf<TabPagerItemViewData>())
    var onPageChange: (Int, TabPagerItemViewData) -> Unit = { _, _ -> }
    var selected = MutableLiveData(DEFAULT_INDEX_SELECTED)
    var tabsVisible: VisibilityViewData = VisibilityViewData.Implementation()
}
