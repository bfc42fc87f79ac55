/*
 * A slice that is exactly a period followed by a space becomes two spaces. Any other slice, or a
 * null slice, yields null.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters

import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter.FilterInfo

object PeriodSpaceFilter : TextInputFilter {
    override fun filterInfo(info: FilterInfo): CharSequence? =
        info.sourceSlice?.let {
            when (it.toString()) {
                ". " -> "  "
                else -> null // Valid input
            }
        }
}
