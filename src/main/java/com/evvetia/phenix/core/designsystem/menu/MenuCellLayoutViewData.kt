/*
 * Holds what a MenuCellLayout observes: the item list, starting empty, and the per-row count,
 * starting at two.
 */
package com.evvetia.phenix.core.designsystem.menu

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class MenuCellLayoutViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    val menuItems: MutableLiveData<List<MenuCellItemViewData>> = MutableLiveData(
        emptyList()
    )
    val itemsPerRows = MutableLiveData(DEFAULT_ITEMS_PER_ROWS)

    var isJustifyContentStartSingleElement = false
    /**
     * Receives the clicked item's position and its data.
     */
    var onMenuItemClickListener: ((Int, MenuCellItemViewData) -> Unit)? = null

    companion object {
        const val DEFAULT_ITEMS_PER_ROWS = 2
    }
}
