/*
 * Describes an upcoming transaction that is not yet booked, classified by a family value from the
 * API's UpcomingTransaction type, with optional card details attached afterwards through
 * cardModel. Most constructor values default to null, so callers need to supply only label and
 * amount. A nested CustomerFuturesInfo carries one futures record, and the outer equals relies on
 * that class's own equals when it compares the field. Equality and hashing cover every field
 * including cardModel, so set cardModel before using the item as a hash key.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

import com.evvetia.phenix.android.core.api.data.distriaccount.model.UpcomingTransaction

import java.math.BigDecimal

class UpcomingTransactionItem(
        val id: Int? = null,
        val label: String?,
        val currency: String? = null,
        val amount: BigDecimal?,
        val purchaseDate: String? = null,
        val family: UpcomingTransaction.Family? = null,
        val expectedDate: String? = null,
        val customerFuturesTransactions: CustomerFuturesInfo? = null,
        val senderContract: String? = null
) {
    /**
     * Assigned after construction and included in both equals and hashCode.
     */
    var cardModel: CardModel? = null

    override fun toString(): String {
        // The text begins with UpcomingTransactionsModel rather than the class name, which matters
        // when searching logs for these items.
        return "UpcomingTransactionsModel(id=$id, " +
                "label=$label, " +
                "currency=$currency, " +
                "amount=$amount, " +
                "purchaseDate=$purchaseDate, " +
                "family=$family, " +
                "expectedDate=$expectedDate, " +
                "customerFuturesTransactions=$customerFuturesTransactions, " +
                "senderContract=$senderContract, " +
                "cardModel=$cardModel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpcomingTransactionItem) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (currency != other.currency) return false
        // As with any BigDecimal, scale counts here, so 5.0 and 5.00 compare unequal.
        if (amount != other.amount) return false
        if (purchaseDate != other.purchaseDate) return false
        if (family != other.family) return false
        if (expectedDate != other.expectedDate) return false
        if (customerFuturesTransactions != other.customerFuturesTransactions) return false
        if (senderContract != other.senderContract) return false
        if (cardModel != other.cardModel) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode extension on a nullable receiver returns 0 for null, so a null id, or
        // any null field below, adds 0 instead of throwing.
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + purchaseDate.hashCode()
        result = 31 * result + family.hashCode()
        result = 31 * result + expectedDate.hashCode()
        result = 31 * result + customerFuturesTransactions.hashCode()
        result = 31 * result + senderContract.hashCode()
        result = 31 * result + cardModel.hashCode()
        return result
    }

    /**
     * Groups the identifiers and dates of one futures record; all five values are nullable
     * strings, kept as received.
     */
    class CustomerFuturesInfo(
            val id: String?,
            val creationDate: String?,
            val lastCheckedDate: String?,
            val type: String?,
            val checkNumber: String?
    ) {
        override fun toString(): String {
            // Log text uses the prefix CustomerFuturesTransactionsModel.
            return "CustomerFuturesTransactionsModel(id=$id, " +
                    "creationDate=$creationDate, " +
                    "lastCheckedDate=$lastCheckedDate, " +
                    "type=$type, " +
                    "checkNumber=$checkNumber)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerFuturesInfo) return false

            if (id != other.id) return false
            if (creationDate != other.creationDate) return false
            if (lastCheckedDate != other.lastCheckedDate) return false
            if (type != other.type) return false
            if (checkNumber != other.checkNumber) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields hash to 0 through the nullable hashCode extension, the same approach as
            // the outer class.
            var result = id.hashCode()
            result = 31 * result + creationDate.hashCode()
            result = 31 * result + lastCheckedDate.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + checkNumber.hashCode()
            return result
        }
    }
}
