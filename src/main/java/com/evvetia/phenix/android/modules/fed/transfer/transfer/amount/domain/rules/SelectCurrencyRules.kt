package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.axabanque.fr.R
import java.util.Currency
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class SelectCurrencyRules(resourcesRepository: ResourceProvider) : KoinComponent {

    /**
     * Currency.getInstance throws IllegalArgumentException if the resource string is not an ISO
     * 4217 code, so construction fails on a bad value.
     */
    private val defaultCurrency: Currency = Currency.getInstance(resourcesRepository.fetchString(R.string.transfer_default_currency))
    private val errorMessageNeedToBeDefaultCurrency = resourcesRepository.fetchString(
        R.string.transfer_amount_select_currency_rules_need_to_be_default_currency
    )
    private val errorMessageNoArbitrationBetweenCurrency = resourcesRepository.fetchString(
        R.string.transfer_amount_select_currency_rules_no_arbitration_between_currency
    )

    private fun getTransferSharedModel() = getTransferSharedModelScope().get<TransferSharedModel>()

    /**
     * Fixed scope id: every call reuses the same scope, and with it the same TransferSharedModel.
     */
    private fun getTransferSharedModelScope(): Scope =
        getKoin().getOrCreateScope<TransferSharedModel>("TRANSFER_SHARED_MODEL")

    /**
     * Read again on every call, so checks follow whatever account is current. A null value falls
     * back to the default currency.
     */
    private fun getDebitAccountCurrency(): Currency = Currency.getInstance(
        getTransferSharedModel().debitAccount.account.cardNumber ?: defaultCurrency.currencyCode
    )

    /**
     * Debit account in the default currency. An amount entered in the default currency passes with
     * any payment currency. A foreign amount passes only when paid in that same currency: USD/USD
     * passes, while USD paid in the default currency or in GBP fails.
     */
    private fun defaultCurrencyAccountRules(
        enteredAmountCurrency: Currency,
        paymentCurrency: Currency
    ): RuleResult {
        return when {
            enteredAmountCurrency != defaultCurrency && paymentCurrency == defaultCurrency -> {
                RuleResult.Error(errorMessageNeedToBeDefaultCurrency)
            }
            enteredAmountCurrency != defaultCurrency && paymentCurrency != defaultCurrency && enteredAmountCurrency != paymentCurrency -> {
                RuleResult.Error(errorMessageNeedToBeDefaultCurrency)
            }
            else -> RuleResult.Valid
        }
    }

    /**
     * Debit account in a foreign currency D. Only two pairs pass: the default currency entered and
     * paid in D, or D entered and paid in D.
     */
    private fun notDefaultCurrencyAccountRules(
        enteredAmountCurrency: Currency,
        paymentCurrency: Currency
    ): RuleResult {
        return when {
            enteredAmountCurrency == defaultCurrency -> {
                when {
                    paymentCurrency == defaultCurrency -> {
                        RuleResult.Error(errorMessageNoArbitrationBetweenCurrency)
                    }
                    paymentCurrency != defaultCurrency && paymentCurrency != getDebitAccountCurrency() -> {
                        RuleResult.Error(errorMessageNoArbitrationBetweenCurrency)
                    }
                    else -> RuleResult.Valid
                }
            }
            enteredAmountCurrency == getDebitAccountCurrency() -> {
                when {
                    paymentCurrency == defaultCurrency -> {
                        RuleResult.Error(errorMessageNeedToBeDefaultCurrency)
                    }
                    paymentCurrency != defaultCurrency && paymentCurrency != getDebitAccountCurrency() -> {
                        RuleResult.Error(errorMessageNeedToBeDefaultCurrency)
                    }
                    else -> RuleResult.Valid
                }
            }
            else -> {
                // Every branch here returns Error, so an entered currency that is neither the
                // default nor D is never accepted.
                when {
                    paymentCurrency == defaultCurrency -> {
                        RuleResult.Error(errorMessageNeedToBeDefaultCurrency)
                    }
                    paymentCurrency == getDebitAccountCurrency() -> {
                        RuleResult.Error(errorMessageNeedToBeDefaultCurrency)
                    }
                    paymentCurrency != defaultCurrency && paymentCurrency != getDebitAccountCurrency() && paymentCurrency == enteredAmountCurrency -> {
                        RuleResult.Error(errorMessageNoArbitrationBetweenCurrency)
                    }
                    paymentCurrency != defaultCurrency && paymentCurrency != getDebitAccountCurrency() && paymentCurrency != enteredAmountCurrency -> {
                        RuleResult.Error(errorMessageNeedToBeDefaultCurrency)
                    }
                    else -> RuleResult.Valid
                }
            }
        }
    }

    fun isEnteredAmountAndPaymentCurrencySatisfied(
        enteredAmountCurrency: Currency,
        paymentCurrency: Currency
    ): RuleResult {
        return if (getDebitAccountCurrency() == defaultCurrency) {
            defaultCurrencyAccountRules(
                enteredAmountCurrency,
                paymentCurrency
            )
        } else {
            notDefaultCurrencyAccountRules(
                enteredAmountCurrency,
                paymentCurrency
            )
        }
    }
}
