package com.evvetia.phenix.core.designsystem.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.l0

class HideViewData {

    val liveVisibility: LiveData<Visibility>
        get() = _visibility
    /**
     * Assigning null is ignored, so the last non-null value remains.
     */
    var visibility: Visibility?
        get() = liveVisibility.d()
        set(value) {
            value?.let(_visibility::i)
        }
    private val _visibility = l0<Visibility>()

    enum class Visibility {
        GONE,
        HIDE,
        VISIBLE,
    }
}
