/*
 * Formats BigDecimal amounts with French separators, a non-breaking space grouping thousands and
 * following the minus sign. formatCurrency clones a createFormat pattern, sets the currency found
 * by code, falling back to the euro, and swaps the printed code for a symbol. formatAmount uses
 * '+' as its decimal separator and replaces it with the currency name.
 */
package com.evvetia.axolotl.android.common.utils

import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {
    // Locale used to display the symbol of each currency
    private val currenciesByLocale: Map<Currency, Locale> by lazy {
        // Locales whose currency lookup throws are skipped; when several locales share a currency,
        // toMap keeps the last one.
        Locale.getAvailableLocales().mapNotNull { l ->
            try {
                Currency.getInstance(l) to l
            } catch (e: Exception) {
                null
            }
        }.toMap()
    }
    private val amountCharacters = "-+,.0123456789".toList().toTypedArray()
    private const val PLUS_SIGN = '+'

    fun formatCurrency(
        value: BigDecimal,
        formatter: DecimalFormat = createFormat(true, true),
        code: String? = null,
        sign: Int = 1,
    ): String {
        val currency = Currency.getAvailableCurrencies().firstOrNull { it.currencyCode == code }
            ?: Currency.getInstance(Locale.FRANCE)
        // Cloning keeps a formatter passed by the caller from picking up this currency and prefix.
        val amountFormat = formatter.clone() as DecimalFormat
        amountFormat.currency = currency
        // sign 2: '+' on positive amounts, sign 3: '+' on zero and positive amounts
        if (sign == 2) {
            if (value > BigDecimal.ZERO) {
                amountFormat.positivePrefix = "$PLUS_SIGN\u00A0"
            }
        } else {
            if (sign == 3 && value >= BigDecimal.ZERO) {
                amountFormat.positivePrefix = "$PLUS_SIGN\u00A0"
            }
        }
        // A pattern ending in ¤¤ prints the ISO code, e.g. 1234.5 in EUR gives "1 234,50 EUR", and
        // the code is then swapped for its symbol in the mapped locale, or in the default one.
        return amountFormat.format(value)
            .replace(currency.currencyCode, currenciesByLocale[currency]?.let { currency.getSymbol(it) } ?: currency.symbol)
    }

    fun formatAmount(value: BigDecimal, code: String?): String {
        val currency = Currency.getAvailableCurrencies().firstOrNull { it.currencyCode == code }
            ?: Currency.getInstance(Locale.FRANCE)
        val amountFormat = DecimalFormat("#,###,##0.00")
        applyFrenchSymbols(amountFormat, PLUS_SIGN)
        amountFormat.currency = currency
        // With '+' as the decimal separator, 12.5 first prints as "12+50", then becomes "12 <name>
        // 50", with non-breaking spaces and the name in the default locale.
        var formatted = amountFormat.format(value).replace(PLUS_SIGN.toString(), "\u00A0${currency.displayName}\u00A0")
        // on retire les 0 inutiles après la virgule
        if (BigDecimal.ZERO.equalsNumerically(value.remainder(BigDecimal.ONE))) {
            for (i in formatted.lastIndex downTo 0) {
                if (formatted[i] != '0') {
                    formatted = formatted.substring(0, i + 1)
                    break
                }
                if (i == 0) {
                    formatted = ""
                    break
                }
            }
        }
        return formatted
    }

    fun createFormat(hasSeparator: Boolean, isMultipleOfOne: Boolean): DecimalFormat {
        // The else branch only satisfies the compiler. Without hasSeparator no decimals are shown,
        // rounding half-even, so 2.5 gives 2; with isMultipleOfOne, a non-breaking space and the
        // ISO code follow the digits.
        return when (hasSeparator to isMultipleOfOne) {
            false to false -> {
                DecimalFormat("#,###,##0").also {
                    applyFrenchSymbols(it, ',')
                    it.maximumFractionDigits = 0
                }
            }
            false to true -> {
                DecimalFormat("#,###,##0\u00A0\u00A4\u00A4").also {
                    applyFrenchSymbols(it, ',')
                    it.maximumFractionDigits = 0
                }
            }
            true to false -> {
                DecimalFormat("#,###,##0.00").also {
                    applyFrenchSymbols(it, ',')
                }
            }
            true to true ->
                DecimalFormat("#,###,##0.00\u00A0\u00A4\u00A4").also {
                    applyFrenchSymbols(it, ',')
                }
            else -> error("unreachable")
        }
    }

    fun applyFrenchSymbols(frFormatter: DecimalFormat, c: Char) {
        frFormatter.decimalFormatSymbols = DecimalFormatSymbols(Locale.FRANCE).apply {
            decimalSeparator = c
            monetaryDecimalSeparator = c
            groupingSeparator = '\u00A0'
        }
        frFormatter.negativePrefix = "${'-'}\u00A0"
    }
}
