/*
 * Represents one account transaction: seven values are set at construction, while category,
 * metadata and spreadable payment start as null and are assigned later on the same instance.
 * equals and hashCode read all ten values, including the mutable ones, so assigning any of them
 * changes both results. Finish assigning before using an instance as a key in a hash-based set or
 * map.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

import java.math.BigDecimal

class TransactionModel(
        val transactionId: String?,
        val label: String?,
        val longLabel: String?,
        val currency: String?,
        val amount: BigDecimal?,
        val date: String?,
        var categoryActivated: Boolean? = null
) {
    /**
     * Mutable and null until a caller assigns it; in equals, a null here matches only another
     * null.
     */
    var category: CategoriesTreeModel.CategoryFamilyModel.CategoryModel? = null
    var metadata: MetadataModel? = null
    var spreadablePayment: SpreadablePaymentModel? = null

    override fun toString(): String {
        return "TransactionModel(transactionId=$transactionId, " +
                "label=$label, " +
                "longLabel=$longLabel, " +
                "currency=$currency, " +
                "amount=$amount, " +
                "date=$date, " +
                "categoryActivated=$categoryActivated, " +
                "category=$category, " +
                "metadata=$metadata, " +
                "spreadablePayment=$spreadablePayment)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionModel) return false

        if (transactionId != other.transactionId) return false
        if (label != other.label) return false
        if (longLabel != other.longLabel) return false
        if (currency != other.currency) return false
        // BigDecimal equality compares scale as well as value, so amounts of 10.0 and 10.00 make
        // two transactions unequal.
        if (amount != other.amount) return false
        if (date != other.date) return false
        if (categoryActivated != other.categoryActivated) return false
        if (category != other.category) return false
        if (metadata != other.metadata) return false
        if (spreadablePayment != other.spreadablePayment) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, and each step multiplies the running result by 31 before adding
        // the next field, in the same order that equals checks them.
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (longLabel?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (categoryActivated?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (spreadablePayment?.hashCode() ?: 0)
        return result
    }
}
