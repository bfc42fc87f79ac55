/*
 * Pairs text with fractional progress and scales it to an integer for binding: 0.25 with the
 * default max 1000 gives 250, and null gives 0.
 */
package com.evvetia.phenix.core.designsystem.progress

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.evvetia.phenix.core.designsystem.TextViewData

class TextProgressViewData : TextViewData.Implementation() {
    val progress = MutableLiveData<Float>()
    val max = ObservableInt(1000)
    /**
     * max is read only when progress emits, so changing max on its own does not update this value.
     */
    val liveProgressInt: LiveData<Int> = progress.map {
        it?.times(max.get())?.toInt() ?: 0
    }
}
