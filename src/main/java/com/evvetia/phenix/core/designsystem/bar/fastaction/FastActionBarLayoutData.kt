/*
 * Data behind FastActionBarLayout: an item list that starts empty, plus delegated visibility that
 * the layout sets from the list.
 */
package com.evvetia.phenix.core.designsystem.bar.fastaction

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class FastActionBarLayoutData : VisibilityViewData by VisibilityViewData.Implementation() {
    val items = MutableLiveData<List<FastActionBarItemViewData>>(emptyList())
}
