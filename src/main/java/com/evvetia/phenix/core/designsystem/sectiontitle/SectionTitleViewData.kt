/*
 * Holds a section header's title, subtitle, horizontal gravity and rank as observable data,
 * starting at START gravity and rank NONE; rank selects padding, text size and font.
 */
package com.evvetia.phenix.core.designsystem.sectiontitle

import android.view.Gravity

import androidx.lifecycle.MutableLiveData

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

open class SectionTitleViewData
    : VisibilityViewData by VisibilityViewData.Implementation() {

    val title = TextViewData.Implementation()
    val subTitle = TextViewData.Implementation()
    val gravity = MutableLiveData(Gravity.START)
    val rank: MutableLiveData<Rank> = MutableLiveData(Rank.NONE)

    enum class Rank {
        ONE, TWO, THREE, FOUR, NONE
    }
}
