/*
 * Holds a show, mask or hide state in LiveData. The setter posts the value, so a read right after
 * a write can still return the old value, and null is ignored.
 */
package com.evvetia.phenix.core.designsystem.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class HideViewData {

    val liveVisibility: LiveData<Visibility>
        get() = _visibility
    var visibility: Visibility?
        get() = liveVisibility.getValue()
        set(value) {
            value?.let(_visibility::postValue)
        }
    private val _visibility = MutableLiveData<Visibility>()

    enum class Visibility {
        GONE,
        HIDE,
        VISIBLE,
    }
}
