package com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters

import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.TextInputFilter.FilterInfo
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountFormat

private typealias AllowedCharacters = String

/**
 * Characters accepted for each amount format.
 */
private val AmountFormat.allowedCharacters: AllowedCharacters
    get() = when (this) {
        // Every format accepts digits, '+' and space. The padded formats add '.' and ',', and the
        // signed ones add '-'.
        AmountFormat.PlainFormat -> "0123456789+ "
        AmountFormat.PaddedFormat -> "${AmountFormat.PlainFormat.allowedCharacters}.,"
        AmountFormat.SignedFormat -> "${AmountFormat.PlainFormat.allowedCharacters}-"
        AmountFormat.SignedPaddedFormat -> "${AmountFormat.PaddedFormat.allowedCharacters}-"
    }

/**
 * Filter to validate amounts.
 * @param format the required format for the current amount filter
 */
internal class FormatAmountFilter(val format: AmountFormat) : TextInputFilter {

    override fun filterInfo(filterInfo: FilterInfo): CharSequence? {
        val text = filterInfo.affected
        val input = filterInfo.sourceSlice
        val resolvedText =
            text?.let { affected ->
                input?.let { affected.replaceRange(filterInfo.affectedStart, filterInfo.affectedEnd, it) }
            } ?: return null

        // All checks below run on the normalized text, not on the raw input.
        val normalizedText = AmountFormat.normalize(resolvedText)

        val allAfterNormalize = normalizedText.all { it in format.allowedCharacters }

        // This holds the index of the last '.', not a digit count. For "12.345" the index is 2, so
        // 6 - 3 = 3 fraction digits. A leading '.' gives index 0, so every following character counts
        // as a fraction digit.
        val countFractionDigits = normalizedText.lastIndexOf('.')
        val validLength = normalizedText.length - (countFractionDigits + 1) <= format.fractionDigits

        // A sign is only accepted once, at the start of the amount
        val plusCount = normalizedText.count { it == '+' }
        // '+' may appear at most once, and only at index 0.
        val signValidated = plusCount <= 1 && (plusCount != 1 || normalizedText.startsWith('+'))

        val minusCount = normalizedText.count { it == '-' }
        // Unsigned formats skip this check because the allowed-character test already rejects '-'.
        val finalSignValidation = signValidated && when {
            format.signed -> {
                minusCount <= 1 && (minusCount != 1 || normalizedText.startsWith('-'))
            }
            else -> true
        }

        val separatorCount = normalizedText.count { it in ".," }
        // Padded formats accept at most one separator in total, counting '.' and ',' together.
        val validWithSeparator = finalSignValidation && (!format.padded || separatorCount <= 1)

        // The fraction length is enforced only for padded formats that contain a separator.
        val hasValidLength = when {
            format.padded && separatorCount > 0 -> validLength
            else -> true
        }

        return if (validWithSeparator && allAfterNormalize && hasValidLength) null else ""
    }
}
