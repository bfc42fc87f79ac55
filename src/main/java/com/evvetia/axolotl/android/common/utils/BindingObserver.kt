/*
 * Forwards each LiveData change to one of five handlers chosen by kind, casting target, argument
 * and the new value to the types that handler expects, so a mismatched pairing only fails, with a
 * ClassCastException, when the first value arrives. Kind 0 works with ValueObserver: both write
 * into the same combined target, one per input, so its value is recomputed from the latest of
 * both.
 */
package com.evvetia.axolotl.android.common.utils

import android.widget.TextView
import androidx.lifecycle.Observer
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.UpcomingTransactionsFragment
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextBindingAdapter
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData

class BindingObserver<T>(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        when (kind) {
            // The new value is stored as the first input before the function runs, so a later
            // change on the second input combines with it; until then the function sees whatever
            // secondValue holds.
            0 -> (target as CombinedLiveData<Any?, Any?, Any?>).let {
                val f = argument as (Any?, Any?) -> Any?
                it.firstValue = t
                it.setValue(f(t, it.secondValue))
            }
            1 -> {
                UpcomingTransactionsFragment.onTransactionsUpdated(
                    target as UpcomingTransactionsFragment,
                    argument as Observer<List<TransactionData>>,
                    t as List<TransactionData>
                )
            }
            2 -> {
                ImageBindingAdapter.notifyResourceObserver(
                    target as ImageViewData,
                    argument as (Int?) -> Unit,
                    t as Int?
                )
            }
            3 -> {
                TextBindingAdapter.bindText(
                    target as TextView,
                    argument as TextViewData,
                    t as String?
                )
            }
            else -> { // 4
                // Every kind other than 0 to 3 lands here, so an unknown kind is handled as this
                // spinner case.
                SpinnerButtonView.onErrorMessageChanged(
                    target as SpinnerButtonView,
                    argument as SpinnerButtonViewData,
                    t as CharSequence?
                )
            }
        }
    }
}
