/*
 * Maps one Boolean flag to View visibility codes, VISIBLE or GONE, plus the inverse mapping;
 * INVISIBLE is never produced. Both codes are derived from isVisible with map and created lazily
 * on first read.
 */
package com.evvetia.phenix.core.designsystem

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

interface VisibilityViewData {
    val isVisible: MutableLiveData<Boolean>
    val visibilityInt: LiveData<Int>
    val invertedVisibilityInt: LiveData<Int>

    /**
     * The visible argument sets the starting value of isVisible.
     */
    open class Implementation(visible: Boolean = true) : VisibilityViewData {
        override val isVisible: MutableLiveData<Boolean> = MutableLiveData(visible)
        override val visibilityInt: LiveData<Int>
                by lazy { isVisible.map { visible: Boolean -> (if (visible) VISIBLE else GONE).toInt() } }

        // Maps true to GONE and false to VISIBLE.
        override val invertedVisibilityInt: LiveData<Int> by lazy {
            isVisible.map { visible: Boolean ->
                (if (visible)
                    GONE
                else
                    VISIBLE).toInt()
            }
        }
    }
}
