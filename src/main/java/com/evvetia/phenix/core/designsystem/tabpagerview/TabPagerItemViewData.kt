/*
 * Holds one tab's observable state: text from the delegated TextViewData, the page's fragment
 * class, a selected flag that starts false, and an optional indicator color resource.
 */
package com.evvetia.phenix.core.designsystem.tabpagerview

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData

class TabPagerItemViewData(
    val id: Int? = null
) : TextViewData by TextViewData.Implementation() {

    val fragment = MutableLiveData<Class<out Fragment>>()

    val selected = MutableLiveData(false)

    val selectedIndicatorColor = MutableLiveData<Int>()
}
