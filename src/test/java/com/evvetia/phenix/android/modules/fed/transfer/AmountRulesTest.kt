package com.evvetia.phenix.android.modules.fed.transfer

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules.AmountValidationRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Currency

/**
 * The amount step's checks, as the app's own rules run them: nothing is reported before the customer first goes on;
 * then an empty or zero amount is refused as mandatory, an amount above the maximum is refused, and a yen amount
 * takes no decimals; the field itself takes no amount above the maximum.
 */
@RunWith(RobolectricTestRunner::class)
class AmountRulesTest {

    @get:Rule
    val session = AppSession()

    private val rules by lazy { KoinJavaComponent.get<AmountValidationRules>(AmountValidationRules::class.java) }

    /** The messages of the rules that refuse the amount (an empty message for a refusal that names none). */
    private fun refusals(amount: String?, currency: String = "EUR") =
        rules.validatorsFor(Currency.getInstance(currency)).filter { it.validate(amount?.let(::BigDecimal)) == false }.map { it.message }

    @Test
    fun onceTheCustomerGoesOnEmptyZeroTooLargeAndYenDecimalAmountsAreRefused() {
        assertEquals(emptyList<String>(), refusals(null))
        rules.validationEnabled = true
        val mandatory = session.application.getString(R.string.transfer_amount_edit_text_mandatory)

        assertEquals(listOf(mandatory), refusals(null))
        assertEquals(listOf(mandatory, ""), refusals("0"))
        assertEquals(emptyList<String>(), refusals("50.25"))
        assertEquals(emptyList<String>(), refusals("1000000"))
        assertEquals(listOf(""), refusals("1000000.01"))
        assertEquals(listOf(session.application.getString(R.string.transfer_amount_edit_text_jpy_currency_error)), refusals("1500.5", "JPY"))
        assertEquals(emptyList<String>(), refusals("1500", "JPY"))
    }

    @Test
    fun theFieldTakesNoAmountAboveTheMaximum() {
        val field = rules.filters.single()
        assertTrue(field.accepts(BigDecimal("1000000")))
        assertFalse(field.accepts(BigDecimal("1000000.01")))
    }
}
