/*
 * Removes each character not found in acceptedChars from the incoming slice. It returns the
 * shortened text, or null when nothing was removed or the slice is null. An empty slice also
 * yields null. A slice where every character is rejected yields empty text. Plain text is filtered
 * in a StringBuilder and returned as a String. Spanned text is filtered in a
 * SpannableStringBuilder, so its spans shift with each deletion, and is returned as a
 * SpannableString.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter.FilterInfo

class AllowedCharsFilter(private val acceptedChars: ArrayList<Char>) :
    TextInputFilter {
    override fun filterInfo(info: FilterInfo): CharSequence? =
        info.sourceSlice?.let { inputText ->
            if (info.sourceSlice !is Spanned) {
                val sb = StringBuilder(inputText)
                val inputTextLength = inputText.length
                StringBuilder(inputText)
                    .reverse()
                    .forEachIndexed { index, char -> // Walk the string from its end
                        if (!acceptedChars.contains(char)) {
                            // Index i of the reversed copy is position length - i - 1 of the
                            // original. Deleting from the end leaves the positions still to visit
                            // unchanged. For example, with "a1b" and accepted a and b, the
                            // reversed copy is "b1a". The '1' at index 1 maps to position 3 - 1 -
                            // 1 = 1, which gives "ab".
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
                        if (!acceptedChars.contains(char)) {
                            // Deletes exactly one character, the same one the plain branch
                            // removes. Spans over later text move left with it.
                            sp.delete(inputTextLength - index - 1, inputTextLength - index)
                        }
                    }
                if (sp.toString() != inputText.toString()) {
                    // The result is a SpannableString. The spans that sp kept through the
                    // deletions, over the filtered length, are copied onto it at offset 0.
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
