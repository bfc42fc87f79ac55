/*
 * Adapts Android's InputFilter callback to a single-object form. Implementations receive the six
 * positional arguments bundled as a FilterInfo and return replacement text, or null to keep the
 * change. The default filter override builds that bundle and delegates to filterInfo.
 * FilterInputHelper does the same wrapping for Java or Kotlin callers holding loose arguments.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString

/**
 * Implementers only need to supply filterInfo, because filter already routes through it.
 */
interface TextInputFilter: InputFilter {

    class FilterInfo(val source: CharSequence?,
                     val sourceStart: Int,
                     val sourceEnd: Int,
                     val affected: Spanned?,
                     val affectedStart: Int,
                     val affectedEnd: Int) {

        /**
         * Null when source is null; the end bound is exclusive, so source "hello" with start 1 and
         * end 3 gives "el".
         */
        val sourceSlice: CharSequence?
            get() {
                return source?.let { s ->
                    if (s is Spanned) {
                        // A Spanned source is copied into a builder first so the cut keeps its
                        // spans, then frozen as a SpannedString.
                        val spannableString = SpannableStringBuilder.valueOf(s)
                        SpannedString.valueOf(spannableString.subSequence(sourceStart, sourceEnd))
                    } else {
                        // until builds an end-exclusive range, matching the bounds used in the
                        // Spanned branch.
                        s.subSequence(sourceStart until sourceEnd)
                    }
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterInfo) return false

            // Equality needs all six fields to match, and the two texts are compared with their
            // own equals.
            if (source != other.source) return false
            if (sourceStart != other.sourceStart) return false
            if (sourceEnd != other.sourceEnd) return false
            if (affected != other.affected) return false
            if (affectedStart != other.affectedStart) return false
            if (affectedEnd != other.affectedEnd) return false

            return true
        }

        override fun hashCode(): Int {
            // Mixes the same six fields as equals with factor 31, so equal instances hash alike; a
            // null text counts as 0.
            var result = source?.hashCode() ?: 0
            result = 31 * result + sourceStart
            result = 31 * result + sourceEnd
            result = 31 * result + (affected?.hashCode() ?: 0)
            result = 31 * result + affectedStart
            result = 31 * result + affectedEnd
            return result
        }

        override fun toString(): String {
            return "Info(" +
                    "source=$source, " +
                    "sourceStart=$sourceStart, " +
                    "sourceEnd=$sourceEnd, " +
                    "affected=$affected, " +
                    "affectedStart=$affectedStart, " +
                    "affectedEnd=$affectedEnd)"
        }
    }

    object FilterInputHelper {
        /**
         * Wrap the passed input filter parameters into a [FilterInfo] and call [TextInputFilter.filterInfo]
         */
        @JvmStatic
        fun TextInputFilter.filterInfo(source: CharSequence?,
                                       sourceStart: Int,
                                       sourceEnd: Int,
                                       affected: Spanned?,
                                       affectedStart: Int,
                                       affectedEnd: Int): CharSequence? {
            // The receiver filter gets exactly the bundle that filter would build from the same
            // arguments.
            return filterInfo(FilterInfo(source, sourceStart, sourceEnd, affected,
                    affectedStart, affectedEnd))
        }
    }

    /**
     * Decide whether this filter wants to transform the current change
     *
     * @return Text to use instead (null = keep as is)
     */
    fun filterInfo(info: FilterInfo): CharSequence?

    override fun filter(source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned?,
                        dstart: Int,
                        dend: Int): CharSequence? =
        filterInfo(FilterInfo(source, start, end, dest, dstart, dend))
}
