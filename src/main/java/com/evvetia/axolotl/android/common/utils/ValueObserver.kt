/*
 * Mirrors BindingObserver for the second input: kind 0 stores the new value as secondValue and
 * sets the target to the function of the stored first value and this one, while any other kind
 * binds a string resource id to a TextView.
 */
package com.evvetia.axolotl.android.common.utils

import android.widget.TextView
import androidx.lifecycle.Observer
import com.evvetia.phenix.core.designsystem.TextBindingAdapter
import com.evvetia.phenix.core.designsystem.TextViewData

class ValueObserver<T>(
    val kind: Int,
    val target: Any,
    val source: Any
) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        when (kind) {
            0 -> (target as CombinedLiveData<Any?, Any?, Any?>).let {
                val f = source as (Any?, Any?) -> Any?
                it.secondValue = t
                it.setValue(f(it.firstValue, t))
            }
            else -> { // 1
                TextBindingAdapter.bindTextResource(
                    target as TextView,
                    source as TextViewData,
                    t as Int?
                )
            }
        }
    }
}
