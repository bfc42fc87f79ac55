/*
 * Holds the attribute ids for a separator row's height, horizontal margin and background colour as
 * LiveData, which the adapter reads when binding.
 */
package com.evvetia.phenix.core.designsystem.menu

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.R

class MenuListSeparatorViewData {
    val separatorHeight = MutableLiveData(R.attr.uiMenuList_separator_height)
    val marginHorizontal = MutableLiveData(R.attr.uiMenuList_separator_marginHorizontal)
    val backgroundColor = MutableLiveData(R.attr.uiMenuList_separator_backgroundColor)
}
