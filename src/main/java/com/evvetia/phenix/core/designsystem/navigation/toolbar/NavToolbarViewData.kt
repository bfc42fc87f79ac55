/*
 * Holds the toolbar's observable state: title, icon, back flag, actions, a back click handler, and
 * a search hook that NavToolbarView fills in once it is wired.
 */
package com.evvetia.phenix.core.designsystem.navigation.toolbar

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.CombinedLiveData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData

class NavToolbarViewData {
    val title: TextViewData.Implementation = TextViewData.Implementation()
    val icon: ImageViewData.Implementation = ImageViewData.Implementation()
    var onBackClickListener: () -> Unit = {}
    val actions: MutableLiveData<List<NavigationItem.Action>> = MutableLiveData(null)
    val hasBack: MutableLiveData<Boolean> = MutableLiveData(DEFAULT_HAS_BACK_VALUE)

    /**
     * For example, a blank title with hasBack false gives false, and any non-blank title gives
     * true.
     */
    val isVisible = CombinedLiveData<CharSequence?, Boolean, Boolean>(title.text, hasBack) { text, back ->
        !text.isNullOrBlank() || back == true
    }

    /**
     * Until NavToolbarView replaces it, calling openSearch does nothing.
     */
    var openSearch: ((String) -> Boolean) -> Unit = {}

    companion object {
        private const val DEFAULT_HAS_BACK_VALUE: Boolean = false
    }
}
