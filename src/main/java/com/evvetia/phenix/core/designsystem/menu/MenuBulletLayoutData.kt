/*
 * Holds bullet items as live data, starting empty rather than null, plus delegated visibility read
 * by MenuBulletLayout.
 */
package com.evvetia.phenix.core.designsystem.menu

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class MenuBulletLayoutData:
    VisibilityViewData by VisibilityViewData.Implementation() {
    val items = MutableLiveData<List<MenuBulletItemViewData>>(emptyList())
}
