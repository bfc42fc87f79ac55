package com.evvetia.phenix.core.designsystem.tabselector

import androidx.lifecycle.l0

class TabSelectorLayoutData {

    var items: l0<List<TabSelectorItemViewData>> = l0(emptyList())

    var onNavigationUpdate: (oldPos: Int, newTabSelectorItemViewData: TabSelectorItemViewData) -> Unit = { _, _ -> }

    val selected: l0<Int> = l0(DEFAULT_INDEX_SELECTED)

    /**
     * OUT_OF_RANGE_INDEX_SELECTED is -1, outside any list index; selection starts at
     * DEFAULT_INDEX_SELECTED, the first item.
     */
    companion object {
        @JvmField
        val OUT_OF_RANGE_INDEX_SELECTED = -1
        @JvmField
        val DEFAULT_INDEX_SELECTED = 0
    }
}
