/*
 * View data for a text link row, with its text state delegated to TextViewData.Implementation and
 * its click state delegated to ClickableViewData.Implementation.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.item

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.TextViewData

open class TextLinkViewData :
    TextViewData by TextViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation()
