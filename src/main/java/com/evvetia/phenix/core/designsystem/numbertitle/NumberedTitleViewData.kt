/*
 * Holds a numbered title: the title text comes from the inherited text implementation, plus a
 * separate observable number.
 */
package com.evvetia.phenix.core.designsystem.numbertitle

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class NumberedTitleViewData :
    TextViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val number: MutableLiveData<String> = MutableLiveData()
}
