/*
 * Holds the state for a clickable title that can be shown or hidden, with a main text and two
 * subtitles. Each subtitle has its own visibility, and both start hidden as GONE. The secondary
 * subtitle also has a separate icon visibility.
 */
package com.evvetia.phenix.core.designsystem.accountTotalHeader

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData

open class ClickableTitleViewData :
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val title = TextViewData.Implementation()
    val subTitle = TextViewData.Implementation()
    val secondarySubTitle = TextViewData.Implementation()

    /**
     * It starts as GONE, so the subtitle stays hidden until a caller changes this visibility.
     */
    val subTitleVisibility = HideViewData().apply {
        visibility = HideViewData.Visibility.GONE
    }
    val secondarySubTitleVisibility = HideViewData().apply {
        visibility = HideViewData.Visibility.GONE
    }
    val secondarySubTitleIconVisibility: VisibilityViewData = VisibilityViewData.Implementation()
}
