package com.evvetia.axolotl.android.ui_common.component.inputsv2.amount

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Defines the properties of an amount format (sign, padding) and
 * holds shared utilities for parsing and normalizing amounts.
 *
 * @property signed Whether the format is signed.
 * @property padded Whether the format is padded.
 */
sealed class AmountFormat(
    val signed: Boolean,
    val padded: Boolean
) {

    /**
     * Format without sign or padding.
     */
    object PlainFormat : AmountFormat(
        signed = false,
        padded = false
    )

    /**
     * Format with sign but no padding.
     */
    object SignedFormat : AmountFormat(
        signed = true,
        padded = false
    )

    /**
     * Format with padding but no sign.
     */
    object PaddedFormat : AmountFormat(
        signed = false,
        padded = true
    )

    /**
     * Format with both sign and padding.
     */
    object SignedPaddedFormat : AmountFormat(
        signed = true,
        padded = true
    )

    /**
     * Characters used for grouping and decimal separation.
     */
    val symbols: DecimalFormatSymbols = defaultSymbols

    /**
     * Common number of fraction digits.
     */
    val fractionDigits = 2

    /**
     * signed and padded play no part in these formatters or in parsing. flexibleFormat drops
     * trailing zeros: 12.50 becomes "12,5" and 12.00 becomes "12".
     */
    companion object {
        // Shared symbols: space as grouping separator, comma as decimal separator.
        val defaultSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.FRENCH).apply {
            // Set explicitly so the grouping separator is a plain space, the same character
            // normalize strips.
            groupingSeparator = ' '
            // normalize leaves a typed '.' in place, so both "12,5" and "12.5" parse to 12.5.
            decimalSeparator = ','
        }

        /**
         * Pre-configured decimal format for up to two fraction digits (e.g. 1 234,5).
         */
        val flexibleFormat: DecimalFormat = DecimalFormat(
            "###,##0.##",
            defaultSymbols
        )

        /**
         * Pre-configured decimal format for one or two fraction digits (e.g. 1 234,5).
         */
        val oneDecimalFormat: DecimalFormat = DecimalFormat(
            "###,##0.0#",
            defaultSymbols
        )

        /**
         * Pre-configured decimal format for exactly two fraction digits (e.g. 1 234,56).
         */
        val twoDecimalFormat: DecimalFormat = DecimalFormat(
            "###,##0.00",
            defaultSymbols
        )

        /**
         * Converts a locale-specific formatted string (e.g., "1 234,56") to a
         * standard decimal string (e.g., "1234.56").
         *
         * @param charSequence The input string to normalize.
         * @return The normalized string.
         */
        fun normalize(charSequence: CharSequence) =
            charSequence
                .toString()
                .replace(
                    oldValue = defaultSymbols.groupingSeparator.toString(),
                    newValue = ""
                )
                .replace(
                    oldValue = defaultSymbols.decimalSeparator.toString(),
                    newValue = "."
                )

        /**
         * Parses a charsequence (handling locale formats) into a [BigDecimal].
         *
         * @param charSequence The string to parse.
         * @return The parsed BigDecimal, or null if parsing fails or input is null.
         */
        fun parse(charSequence: CharSequence?): BigDecimal? =
            charSequence?.let {
                // "1 234,56" becomes "1234.56", giving 1234.56. "+12" gives 12, while "" and "-"
                // give null. Scale is kept, so "12,50" gives 12.50.
                normalize(it).toBigDecimalOrNull()
            }
    }
}
