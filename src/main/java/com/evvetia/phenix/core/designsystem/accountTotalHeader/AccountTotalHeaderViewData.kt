/*
 * Holds the state for a header that can be shown or hidden, has its own text, and carries two
 * separately clickable titles, left and right.
 */
package com.evvetia.phenix.core.designsystem.accountTotalHeader

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class AccountTotalHeaderViewData :
    VisibilityViewData by VisibilityViewData.Implementation(),
    TextViewData by TextViewData.Implementation() {
    val leftTitle = ClickableTitleViewData()
    var rightTitle = ClickableTitleViewData()
}
