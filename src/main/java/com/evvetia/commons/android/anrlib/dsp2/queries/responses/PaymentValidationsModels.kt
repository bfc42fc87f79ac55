package com.evvetia.commons.android.anrlib.dsp2.queries.responses

/**
 * Parts of a PaymentValidationsResponse, as the payment validation API sends them.
 */
class InitiatingParty(
    val name: String,
    val successfulReportUrl: String?,
    val unsuccessfulReportUrl: String
)

/**
 * value is the decimal amount as text; currencyOfTransferLabel names the currency for display.
 */
class Amount(
    val value: String,
    val currency: String,
    val currencyOfTransferLabel: String?
)

class DebtorAccount(
    val iban: String?,
    val contractNumber: String?
)

class CreditTransferTransaction(
    val name: String,
    val iban: String?,
    val amount: Amount,
    val remittanceInformation: String?
)

enum class CategoryPurpose {
    DVPM,
    CORT
}

enum class Periodicity {
    DAIL,
    WEEK,
    TOWK,
    MNTH,
    TOMN,
    QUTR,
    SEMI,
    YEAR
}

enum class ChargeType {
    OUR,
    SHA,
    BEN
}

/**
 * Body of a payment confirmation under STET 1.4.2: the payment as it was loaded, with its debtor
 * account.
 */
class PaymentBodyConfirmationModel(
    val transactionId: String,
    val amount: Amount?,
    val debtorAccount: DebtorAccount?,
    val creditTransferList: List<CreditTransferTransaction>,
    val executionDate: String
) {
    constructor(response: PaymentValidationsResponse) : this(
        response.transactionId,
        response.amount,
        response.debtorAccount,
        response.creditTransferList,
        response.executionDate
    )
}
