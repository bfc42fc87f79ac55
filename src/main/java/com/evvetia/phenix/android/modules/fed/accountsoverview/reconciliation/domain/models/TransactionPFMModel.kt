package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.models

import java.math.BigDecimal

/**
 * Bank account transaction model class
 *
 * @property currency the account currency.
 * @property category the categorization of the transaction.
 * @property hashtags the list of hashtags.
 * @property type the string containing the transaction type.
 * @property shortLabel the string containing the short label transaction information.
 * @property amount the transaction amount.
 * @property categoryLabel The category label
 * @property expectedDate the date of this transaction (in ms)
 * @property label the string containing the transaction information.
 * @property typeCode the transaction type code.
 * @property valueDate the value date of the transaction in milliseconds.
 */
data class TransactionPFMModel(

    val valueDate: Long? = null,
    val currency: String? = null,
    val date: Long? = null,
    val category: String? = null,
    val hashtags: List<String>? = null,
    val type: String? = null,
    val shortLabel: String? = null,
    val amount: BigDecimal? = null,
    val categoryLabel: String? = null,
    val expectedDate: Long? = null,
    val id: String? = null,
    val rule: Boolean? = null,
    val spread: Boolean? = null,
    val label: String? = null,
    val typeCode: String? = null,
    val transactionDate: Long? = null
)
