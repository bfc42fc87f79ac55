/*
 * Observable data for a welcome title, with visibility delegated to a shared implementation. Its
 * section title and icon badge are each replaced as a whole.
 */
package com.evvetia.phenix.core.designsystem.welcometitle

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.iconebadge.IconBadgeViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData

/**
 * Welcome Title View Data
 */
open class WelcomeTitleViewData :
    VisibilityViewData by VisibilityViewData.Implementation() {
    val sectionTitle = MutableLiveData<SectionTitleViewData>()
    val iconBadge = MutableLiveData<IconBadgeViewData>()
}
