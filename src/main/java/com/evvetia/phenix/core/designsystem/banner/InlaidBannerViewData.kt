/*
 * Holds the state an inlaid banner binds to: image URL, image background color string, title and
 * description text, two actions and delegated visibility.
 */
package com.evvetia.phenix.core.designsystem.banner

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData

class InlaidBannerViewData : VisibilityViewData by VisibilityViewData.Implementation() {
    val imageUrl = MutableLiveData<String>()
    /**
     * Color string in a form Color.parseColor reads, such as "#RRGGBB"; null is skipped.
     */
    val imageBackgroundColor = MutableLiveData<String>()
    val title = TextViewData.Implementation()
    val description = TextViewData.Implementation()
    val primaryAction = ButtonViewData.Basic()
    val secondaryAction = ButtonViewData.Basic()
}
