/*
 * Removes each character of the incoming slice that regex does not match, tested one character at
 * a time. It returns the shortened text, or null when nothing was removed or the slice is null.
 * Because Regex.matches needs the whole input to match, a pattern that only matches two or more
 * characters rejects everything. For example, Regex("[0-9]") turns "1a2" into "12". Plain text
 * comes back as a String. Spanned text is filtered in a SpannableStringBuilder, so spans follow
 * the deletions, and comes back as a SpannableString.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter.FilterInfo

class RegexCharFilter(private val regex: Regex) : TextInputFilter {
    override fun filterInfo(info: FilterInfo): CharSequence? =
        info.sourceSlice?.let { inputText ->
            if (info.sourceSlice !is Spanned) {
                val sb = StringBuilder(inputText)
                val inputTextLength = inputText.length
                StringBuilder(inputText)
                    .reverse()
                    .forEachIndexed { index, char -> // Walk the string from its end
                        if (!regex.matches(char.toString())) {
                            // Reversed index i maps to original position length - i - 1. Deleting
                            // from the end keeps the positions not yet visited valid.
                            sb.deleteCharAt(inputTextLength - index - 1)
                        }
                    }
                if (sb.toString() != inputText.toString()) sb.toString() else null // Valid input
            } else {
                val sp = SpannableStringBuilder(inputText)
                val inputTextLength = inputText.length
                StringBuilder(inputText)
                    .reverse()
                    .forEachIndexed { index, char -> // Walk the string from its end
                        if (!regex.matches(char.toString())) {
                            // Removes one character, keeping the remaining spans aligned.
                            sp.delete(inputTextLength - index - 1, inputTextLength - index)
                        }
                    }
                if (sp.toString() != inputText.toString()) {
                    // Spans of the filtered text, over its whole length, are copied onto the
                    // result at offset 0.
                    SpannableString(sp).also { spannableString ->
                        TextUtils.copySpansFrom(
                            sp,
                            0,
                            sp.length,
                            null,
                            spannableString,
                            0
                        )
                    }
                } else {
                    null // Valid input
                }
            }
        }
}
