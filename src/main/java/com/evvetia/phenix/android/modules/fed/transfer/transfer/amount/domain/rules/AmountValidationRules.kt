/*
 * Supplies the amount field's validation rules and input filter, bounded by a maximum parsed from
 * a string resource. The rules read validationEnabled each time they run, so switching it on
 * affects lists already handed out. The filter never reads the flag and applies at all times.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountMessageRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters.AmountFilter
import com.axabanque.fr.R
import java.math.BigDecimal
import java.util.Currency

class AmountValidationRules(
    val resourcesRepository: ResourceProvider
) {

    companion object {
        private val JPY_CURRENCY: Currency = Currency.getInstance("JPY")
    }

    // Validators report nothing until this is switched on.
    var validationEnabled = false

    /**
     * Parsed when the object is built, so a resource text that is not a number makes construction
     * throw.
     */
    private val maxAmount = resourcesRepository.fetchString(
        R.string.transfer_amount_max_amount
    ).toBigDecimal()

    /**
     * Returns false for a null or zero amount while enabled; every other case returns null.
     */
    private val mandatoryValidator: AmountRule =
        AmountMessageRule.create(
            resourcesRepository.fetchString(R.string.transfer_amount_edit_text_mandatory),
            rule = ({ amount: BigDecimal? ->
                if (validationEnabled && (amount == null || amount.equalsNumerically(BigDecimal.ZERO))) {
                    false
                } else {
                    null
                }
            })
        )

    /**
     * Returns null while disabled or for a null amount. Otherwise it returns true only for 0 <
     * amount <= maxAmount, so zero, a negative amount or anything above the maximum gives false.
     */
    private val maxAmountValidator: AmountRule = AmountMessageRule.create(
        rule = ({ amount: BigDecimal? ->
            if (validationEnabled) {
                amount?.let {
                    it > BigDecimal.ZERO && it <= maxAmount
                }
            } else {
                null
            }
        })
    )

    /**
     * A new JPY rule is built on each call because it captures the given currency. The list order
     * is JPY, mandatory, then maximum.
     */
    fun validatorsFor(enteredAmountCurrency: Currency): List<AmountMessageRule> {
        val jpyValidator = AmountMessageRule.create(
            resourcesRepository.fetchString(R.string.transfer_amount_edit_text_jpy_currency_error),
            rule = { amount: BigDecimal? ->
                if (validationEnabled) {
                    if (enteredAmountCurrency == JPY_CURRENCY) {
                        // For JPY only whole amounts pass: 1500.50 leaves a remainder of 0.50 and
                        // gives false, while 1500.00 leaves 0.00 and gives null.
                        if (amount != null && !(amount.remainder(BigDecimal.ONE)).equalsNumerically(
                                BigDecimal.ZERO
                            )
                        ) {
                            false
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        )
        return listOf(
            jpyValidator,
            mandatoryValidator,
            maxAmountValidator
        )
    }

    val filters: List<AmountFilter> =
        listOf(
            object : AmountFilter() {
                // Null is accepted. The bound is inclusive, so an input equal to maxAmount is
                // accepted here.
                override fun accepts(input: BigDecimal?) = input == null || input <= maxAmount
            }
        )
}
