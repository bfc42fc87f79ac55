package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.models

import java.math.BigDecimal

/**
 * PFM upcoming account transaction model class
 *
 * @property rule the rule flag of the transaction.
 * @property creationDate the creation date of the transaction
 * @property currency the account currency.
 * @property hashtags the list of possible hashtags.
 * @property amount the transaction amount.
 * @property categoryLabel The category label
 * @property checkNumber the check number
 * @property type the transaction type in short label.
 * @property valueDate the value date of the transaction in milliseconds.
 * @property date the date of this transaction (in ms)
 * @property shortLabel the short label transaction information.
 * @property expectedDate the date of this transaction (in ms)
 * @property spread the spread flag of the transaction.
 * @property typeCode the transaction type code.
 * @property lastCheck the date of the last status check for this transaction
 * @property id the generated transaction's id.
 * @property category the categorization of the transaction
 * @property transactionDate the transaction date in milliseconds.
 * @property label the transaction information.
 */
data class UpcomingTransactionPFMModel(

    val rule: Boolean? = null,
    val categoryLabel: String? = null,
    val hashtags: List<String>? = null,
    val creationDate: Long? = null,
    val amount: BigDecimal? = null,
    val currency: String? = null,
    val id: String? = null,
    val checkNumber: String? = null,
    val type: String? = null,
    val transactionDate: Long? = null,
    val valueDate: Long? = null,
    val shortLabel: String? = null,
    val date: Long? = null,
    val spread: Boolean? = null,
    val typeCode: String? = null,
    val category: String? = null,
    val label: String? = null,
    val expectedDate: Long? = null,
    val lastCheck: Long? = null
)
