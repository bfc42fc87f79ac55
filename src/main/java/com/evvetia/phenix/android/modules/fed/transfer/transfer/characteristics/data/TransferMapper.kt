/*
 * Converts a TransferModel into the Transfer request sent to the transfer API, and reads a control
 * answer back into a TransferControlModel. toTransfer is the entry point: it calls the smaller
 * mappers for the amount, the accounts, the order type, the charges and the transfer type. It
 * fills the end date and the periodicity only for a periodic schedule. A credit target that is a
 * plain account goes through the debit-account mapping. The object holds no state, so the
 * functions can be called in any order.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.AccountTransfer
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Amount
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Bank
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Country
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.AmountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.AmountControlModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.TransferControlModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.CostSharing
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.DeferredSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.PeriodicSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.PunctualSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.data.TransferTypeMapper
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel

/**
 * Maps the transfer domain models to the requests of the transfer API, and its control answer
 * back.
 */
object TransferMapper {

/**
 * Whitespace-only strings count as blank, so " " becomes null just like "" and null do.
 */
private fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this

/**
 * The confirmed flag only changes the transfer type.
 */
fun toTransfer(transfer: TransferModel, confirmed: Boolean): Transfer = with(transfer) { Transfer(
    amount = toAmount(amount),
    chargesType = toChargesType(amount.costSharing),
    creditAccount = toAccountTransfer(creditAccount),
    creditLabel = characteristics.accountsLabel.credit,
    debitAccount = toDebitAccountTransfer(debitAccount.account),
    debitLabel = characteristics.accountsLabel.debit,
    endDate = when (val time = characteristics) {
        is PeriodicSchedule -> time.executionEndDate
        else -> null
    },
    executionDate = characteristics.timestamp,
    internalTransfer = creditAccount.isAccountBased(),
    libelleComplementaire = characteristics.accountsLabel.complementaryLabel,
    orderType = toOrderType(characteristics),
    periodicity = when (val time = characteristics) {
        is PeriodicSchedule -> when (time.periodicity) {
            // The when is exhaustive over the periodicity enum, so a new periodicity will not
            // compile until it is given an API value here.
            PeriodicSchedule.Periodicity.WEEKLY -> Transfer.Periodicity.H
            PeriodicSchedule.Periodicity.BIWEEKLY -> Transfer.Periodicity.Q
            PeriodicSchedule.Periodicity.BIYEARLY -> Transfer.Periodicity.S
            PeriodicSchedule.Periodicity.MONTHLY -> Transfer.Periodicity.M
            PeriodicSchedule.Periodicity.QUARTERLY -> Transfer.Periodicity.T
            PeriodicSchedule.Periodicity.END_OF_MONTH -> Transfer.Periodicity.F
            PeriodicSchedule.Periodicity.BIMONTHLY -> Transfer.Periodicity.B
            PeriodicSchedule.Periodicity.YEARLY -> Transfer.Periodicity.A
        }
        else -> null
    },
    reference = characteristics.accountsLabel.reference,
    transferType = toTransferType(characteristics.transferType, confirmed)
) }

/**
 * Currencies are sent as their codes, and the three values pass through unchanged.
 */
fun toAmount(amountModel: AmountModel): Amount = with(amountModel) { Amount(
    currencyCode = enteredAmountCurrency.currencyCode,
    exchangeValue = exchangeValue,
    paymentCurrencyCode = paymentCurrency.currencyCode,
    paymentValue = paymentValue,
    value = amount
) }

/**
 * Only the currency, BIC, ciphered IBAN, ciphered contract number and name are set; no bank, BIN,
 * id or clear IBAN is sent for an own account.
 */
fun toDebitAccountTransfer(account: AccountModel): AccountTransfer = with(account) { AccountTransfer(
    currencyCode = currencyCode,
    bic = bic,
    cipheredIban = cypheredIban,
    cipheredContractNumber = cypheredContractNumber,
    name = personName
) }

/**
 * A beneficiary carries its bank country and both the clear and the ciphered IBAN and BBAN, while
 * an own credit account is mapped exactly like the debit account.
 */
fun toAccountTransfer(target: TransferCreditTarget): AccountTransfer = when (target) {
    is TransferCreditTarget.BeneficiaryTarget -> target.beneficiary.let {
        // For example, a beneficiary whose clear IBAN is "  " but whose ciphered IBAN is set is
        // sent with iban null and only cipheredIban filled.
        AccountTransfer(
            bank = Bank(
                country = Country(
                    code = it.bankCountryCode,
                    name = it.bankCountry,
                    sepa = it.bankSepa
                )
            ),
            bic = it.bic.nullIfBlank(),
            bin = it.bin,
            cipheredIban = it.iban.cyphered.nullIfBlank(),
            iban = it.iban.value.nullIfBlank(),
            cipheredBban = it.bban.cyphered.nullIfBlank(),
            bban = it.bban.value.nullIfBlank(),
            id = it.id,
            name = it.name
        )
    }
    is TransferCreditTarget.CreditAccount -> toDebitAccountTransfer(target.account)
}

/**
 * The when is exhaustive over the sealed schedule, so every schedule kind yields exactly one order
 * type.
 */
fun toOrderType(schedule: TransferSchedule): Transfer.OrderType = when (schedule) {
    is DeferredSchedule -> Transfer.OrderType.D
    is PunctualSchedule -> Transfer.OrderType.I
    is PeriodicSchedule -> Transfer.OrderType.P
}

/**
 * SERVICE_LEVEL, UNKNOWN and SHARED all become SHA, so reading SHA back gives SHARED.
 */
fun toChargesType(costSharing: CostSharing): Transfer.ChargesType = when (costSharing) {
    CostSharing.BENEFICIARY -> Transfer.ChargesType.BEN
    CostSharing.SHARED -> Transfer.ChargesType.SHA
    CostSharing.ME -> Transfer.ChargesType.OUR
    // The when is exhaustive over CostSharing, so any new constant must be placed here before the
    // code compiles.
    CostSharing.SERVICE_LEVEL, CostSharing.UNKNOWN -> Transfer.ChargesType.SHA
}

// A SEPA transfer is sent as an instant payment when the flag is set
fun toTransferType(transferType: TransferSchedule.TransferType, confirmed: Boolean): Transfer.TransferType = when (transferType) {
    // Only SEPA depends on the flag; IP is always sent as IP and SWIFT as SWIFT. The control call
    // passes false, so a SEPA transfer is controlled as SEPA.
    TransferSchedule.TransferType.IP -> Transfer.TransferType.IP
    TransferSchedule.TransferType.SEPA ->
        if (confirmed) Transfer.TransferType.IP else Transfer.TransferType.SEPA
    TransferSchedule.TransferType.SWIFT -> Transfer.TransferType.SWIFT
}

/**
 * Reads the control answer: the amount as the server computed it and the transfer type it chose.
 * A null body gives a model with both fields null.
 */
fun fromAmountControl(transfer: Transfer?): TransferControlModel = TransferControlModel(
    amount = transfer?.amount?.let {
        // This repeats the success mapping in ControlTransferContinuation, so a change to one
        // should be mirrored in the other to keep both readings the same.
        AmountControlModel(
            amount = it.value,
            enteredAmountCurrency = it.currencyCode,
            paymentCurrency = it.paymentCurrencyCode,
            costSharing = when (transfer.chargesType) {
                // A null or unrecognised charges type becomes UNKNOWN, and SHA always reads back
                // as SHARED.
                Transfer.ChargesType.BEN -> CostSharing.BENEFICIARY.value
                Transfer.ChargesType.SHA -> CostSharing.SHARED.value
                Transfer.ChargesType.OUR -> CostSharing.ME.value
                else -> CostSharing.UNKNOWN.value
            },
            exchangeValue = it.exchangeValue,
            paymentValue = it.paymentValue
        )
    },
    transferType = transfer?.transferType?.let { TransferTypeMapper.toCommonType(it) }
)
}
