/*
 * Replaces the slice with TextHelpers.stripAccents of its text when that changes it. It returns
 * null when the text is unchanged or the slice is null. The slice is passed to stripAccents as a
 * String, so its spans are not passed on.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters

import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter.FilterInfo

object NormalizingFilter : TextInputFilter {
    override fun filterInfo(info: FilterInfo): CharSequence? =
        info.sourceSlice?.let {
            TextHelpers.stripAccents(it.toString()).let { normalizedText ->
                if (normalizedText != it.toString()) {
                    normalizedText
                } else {
                    null // Valid input
                }
            }
        }
}
