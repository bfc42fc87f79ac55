package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.AccountTransfer
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Amount
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Bank
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Country
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.AmountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.DeferredSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.PeriodicSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.PunctualSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel

/**
 * Blank values become null, so optional fields are left out of the request instead of being sent
 * as empty strings.
 */
private fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this

/**
 * The confirmed flag only changes the transfer type; isConfirmed is always sent as false.
 */
fun TransferModel.toTransfer(confirmed: Boolean): Transfer = Transfer(
    amount = amount.toAmount(),
    chargesType = amount.costSharing.toChargesType(),
    comment = null,
    creditAccount = creditAccount.toAccountTransfer(),
    creditAccountLabel = characteristics.accountsLabel.label,
    debitAccount = debitAccount.account.toDebitAccountTransfer(),
    debitAccountLabel = characteristics.accountsLabel.personName,
    debitAccountOperatingBalance = characteristics.accountsLabel.balance,
    executionDate = when (val time = characteristics) {
        is PeriodicSchedule -> time.executionEndDate
        else -> null
    },
    issuanceTime = characteristics.timestamp,
    isAccountBased = creditAccount.isAccountBased(),
    isConfirmed = false,
    orderType = characteristics.toOrderType(),
    periodicity = when (val time = characteristics) {
        is PeriodicSchedule -> when (time.periodicity) {
            // The when has no else branch, so adding a periodicity fails to compile until it is
            // given a code here.
            PeriodicSchedule.Periodicity.DAILY -> Transfer.Periodicity.H
            PeriodicSchedule.Periodicity.FORTNIGHTLY -> Transfer.Periodicity.Q
            PeriodicSchedule.Periodicity.HALF_YEARLY -> Transfer.Periodicity.S
            PeriodicSchedule.Periodicity.MONTHLY -> Transfer.Periodicity.M
            PeriodicSchedule.Periodicity.QUARTERLY -> Transfer.Periodicity.T
            PeriodicSchedule.Periodicity.TETRAMESTRIAL -> Transfer.Periodicity.F
            PeriodicSchedule.Periodicity.WORKING_DAY -> Transfer.Periodicity.B
            PeriodicSchedule.Periodicity.YEARLY -> Transfer.Periodicity.A
        }
        else -> null
    },
    isSepaAccount = false,
    transferCurrencyCode = characteristics.accountsLabel.currencyCode,
    transferType = characteristics.transferType.toTransferType(confirmed),
    causalType = false
)

fun AmountModel.toAmount(): Amount = Amount(
    currencyCode = enteredAmountCurrency.currencyCode,
    exchangeValue = exchangeValue,
    paymentCurrencyCode = paymentCurrency.currencyCode,
    paymentValue = paymentValue,
    value = amount
)

fun AccountModel.toDebitAccountTransfer(): AccountTransfer = AccountTransfer(
    accountCurrencyCode = currencyCode,
    bic = bic,
    cipheredIban = cipheredIban,
    ciphredContractNumber = cipheredContractNumber,
    personalName = personName
)

/**
 * Empty beneficiary bank fields become null; the country and SEPA flag are passed unchanged.
 */
fun TransferCreditTarget.toAccountTransfer(): AccountTransfer = when (this) {
    is TransferCreditTarget.BeneficiaryTarget -> beneficiary.let {
        AccountTransfer(
            bankDto = Bank(
                codeCountry = Country(
                    data = beneficiary.bankCountry,
                    isSepa = beneficiary.bankSepa
                )
            ),
            bic = beneficiary.bic.nullIfBlank(),
            bicIdentifier = beneficiary.bin,
            cipheredIban = beneficiary.iban.data.nullIfBlank(),
            cipheredBbanKey = beneficiary.bban.key.nullIfBlank(),
            cipheredBban = beneficiary.bban.data.nullIfBlank(),
            cipheredIbanKey = beneficiary.iban.key.nullIfBlank(),
            idRib = beneficiary.id,
            personalName = it.name
        )
    }
    is TransferCreditTarget.CreditAccount -> account.toDebitAccountTransfer()
}

fun TransferSchedule.toOrderType(): Transfer.OrderType = when (this) {
    is DeferredSchedule -> Transfer.OrderType.D
    is PunctualSchedule -> Transfer.OrderType.I
    is PeriodicSchedule -> Transfer.OrderType.P
}

/**
 * SHARED_COST_NONE and SHARED_COST_BOTH both become SHA, so reading SHA back gives
 * SHARED_COST_BOTH. Any other value throws.
 */
fun Int.toChargesType(): Transfer.ChargesType = when (this) {
    AmountModel.SHARED_COST_BENEFICIARY -> Transfer.ChargesType.BEN
    AmountModel.SHARED_COST_BOTH -> Transfer.ChargesType.SHA
    AmountModel.SHARED_COST_IN_CHARGE -> Transfer.ChargesType.OUR
    AmountModel.SHARED_COST_NONE -> Transfer.ChargesType.SHA
    else -> throw NoWhenBranchMatchedException()
}

// A SEPA transfer is sent as an instant payment when the flag is set
fun TransferSchedule.TransferType.toTransferType(confirmed: Boolean): Transfer.TransferType = when (this) {
    TransferSchedule.TransferType.IP -> Transfer.TransferType.IP
    TransferSchedule.TransferType.SEPA ->
        if (confirmed) Transfer.TransferType.IP else Transfer.TransferType.SEPA
    TransferSchedule.TransferType.SWIFT -> Transfer.TransferType.SWIFT
}
