/*
 * Models a simple menu row with two subtypes, Basic and Link, neither adding state; text, click
 * and visibility behavior come from delegates.
 */
package com.evvetia.phenix.core.designsystem.menu

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * Delegates are created per instance, so no two rows share text, click or visibility state.
 */
sealed class MenuListItemSimpleViewData :
    TextViewData by TextViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    class Basic : MenuListItemSimpleViewData()

    class Link : MenuListItemSimpleViewData()
}
