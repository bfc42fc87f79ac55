/*
 * State of one stepper step. The layout overwrites pastStep and selected from the item's index on
 * every selection change; text and description come from callers.
 */
package com.evvetia.phenix.core.designsystem.roundstepper

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData

class RoundStepperItemViewData {
    val id = MutableLiveData<Int>()
    val text = TextViewData.Implementation()
    val description = TextViewData.Implementation()
    val pastStep: MutableLiveData<Boolean> = MutableLiveData()
    val selected: MutableLiveData<Boolean> = MutableLiveData()
}
