/*
 * Holds a fixed list of step items and the observed selected index, which starts at the first
 * item, index 0.
 */
package com.evvetia.phenix.core.designsystem.roundstepper

import androidx.lifecycle.MutableLiveData

class RoundStepperLayoutViewData(
    val items: List<RoundStepperItemViewData>
) {
    val selected = MutableLiveData(DEFAULT_SELECTED_ITEM)
    companion object {
        private const val DEFAULT_SELECTED_ITEM = 0
    }
}
