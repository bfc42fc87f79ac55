package com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters

import androidx.annotation.VisibleForTesting
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter.FilterInfo
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountFormat
import java.math.BigDecimal

/**
 * Input filter to validate a request
 * The filter can use [amountFormat] to know the requested format
 */
abstract class AmountFilter : TextInputFilter {

    /**
     * Must be assigned before the first edit reaches filterInfo, otherwise the lateinit access
     * throws.
     */
    @VisibleForTesting
    internal lateinit var amountFormat: AmountFormat

    final override fun filterInfo(filterInfo: FilterInfo): CharSequence? {
        val text = filterInfo.affected
        val input = filterInfo.sourceSlice
        // This is the text as it would read after the edit. It is null when either the affected
        // text or the inserted slice is null, and parse then receives null.
        val resolvedText =
            text?.let { affected ->
                input?.let { affected.replaceRange(filterInfo.affectedStart, filterInfo.affectedEnd, it) }
            }
        val amount = AmountFormat.parse(resolvedText)
        // An empty result rejects the edit; null leaves it as typed.
        return if (!accepts(amount)) "" else null
    }

    /**
     * Condition to the input
     * @param amount pre-parsed [BigDecimal]
     * @return true if the [amount] is acceptable by the filter, else false.
     */
    abstract fun accepts(amount: BigDecimal?): Boolean
}
