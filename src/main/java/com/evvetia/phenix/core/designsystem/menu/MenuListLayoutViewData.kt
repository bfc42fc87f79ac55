package com.evvetia.phenix.core.designsystem.menu

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutAdpater.MenuListLayoutAdpaterItem

/**
 * 1 - Menu list layout view data
 */
class MenuListLayoutViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    /**
     * 2 - Adapter items
     */
    val menuItems = MutableLiveData<List<MenuListLayoutAdpaterItem>>(emptyList())

    /**
     * 3 - Callback used when a menu item is clicked
     */
    var onMenuItemClickListener: ((Int, MenuListItemViewData) -> Unit)? = null

}
