/*
 * Pins CurrencyFormatter's French output: non-breaking spaces group thousands and precede the
 * symbol, a comma separates the two decimals, and the sign parameter decides when a plus is shown.
 */
package com.evvetia.axolotl.android.common.utils

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatterTest {

    private val nbsp = '\u00A0'

    @Test
    fun amountsUseFrenchSeparatorsAndTheCurrencySymbol() {
        val noCurrency = CurrencyFormatter.createFormat(true, false)
        // 1234567.891 keeps two decimals, giving 1 234 567,89 with no symbol from this format.
        assertEquals("1${nbsp}234${nbsp}567,89", CurrencyFormatter.formatCurrency(BigDecimal("1234567.891"), noCurrency))
        assertEquals("12,50${nbsp}€", CurrencyFormatter.formatCurrency(BigDecimal("12.5"), code = "EUR"))
        assertEquals("-${nbsp}12,50${nbsp}€", CurrencyFormatter.formatCurrency(BigDecimal("-12.5"), code = "EUR"))
        // An unknown code falls back to the euro.
        assertEquals("3,00${nbsp}€", CurrencyFormatter.formatCurrency(BigDecimal("3"), code = "XYZ"))
    }

    @Test
    fun signTwoMarksPositiveAmountsAndSignThreeMarksZeroToo() {
        val zero = BigDecimal.ZERO
        val ten = BigDecimal.TEN
        // sign = 2 puts a plus and a non-breaking space before amounts above zero only; sign = 3
        // does so for zero too; the default adds none.
        assertEquals("+${nbsp}10,00${nbsp}€", CurrencyFormatter.formatCurrency(ten, code = "EUR", sign = 2))
        assertEquals("0,00${nbsp}€", CurrencyFormatter.formatCurrency(zero, code = "EUR", sign = 2))
        assertEquals("+${nbsp}0,00${nbsp}€", CurrencyFormatter.formatCurrency(zero, code = "EUR", sign = 3))
        assertEquals("10,00${nbsp}€", CurrencyFormatter.formatCurrency(ten, code = "EUR"))
    }
}
