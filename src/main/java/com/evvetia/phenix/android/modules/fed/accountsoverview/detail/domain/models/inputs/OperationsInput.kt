/*
 * Carries the query parameters for loading an account's operations between two offset date-times,
 * along with a fixed person identifier and a flag for whether role categories are allowed. Value
 * equality lets two requests for the same account, window and flag compare equal.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs

import org.threeten.bp.OffsetDateTime

class OperationsInput(
    val accountId: String,
    dateFrom: OffsetDateTime,
    dateTo: OffsetDateTime,
    val isRoleCategoryAllowed: Boolean
) {
    /**
     * Always "me" for every instance; it is declared nullable but is never null.
     */
    val personId: String? = "me"
    val dateFrom = dateFrom
    val dateTo = dateTo

    override fun toString(): String {
        return "TransactionsInput(accountId=$accountId, personId=$personId, dateFrom=$dateFrom, dateTo=$dateTo, isRoleCategoryAllowed=$isRoleCategoryAllowed)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationsInput) return false

        if (accountId != other.accountId) return false
        if (personId != other.personId) return false
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        if (isRoleCategoryAllowed != other.isRoleCategoryAllowed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + (personId?.hashCode() ?: 0)
        result = 31 * result + dateFrom.hashCode()
        result = 31 * result + dateTo.hashCode()
        // The Boolean adds 1 when true and 0 when false.
        result = 31 * result + (if (isRoleCategoryAllowed) 1 else 0)
        return result
    }
}
