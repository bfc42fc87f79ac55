/*
 * Holds one card's label, contract id, holder name and holder flag, plus a mutable expanded state
 * and list of upcoming transactions. Its equals, hashCode and toString are written by hand so that
 * all seven properties count.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

class CardModel(
    val cardLabel: String?,
    var senderContractId: String?,
    var firstname: String?,
    var lastname: String?,
    var isHolder: Boolean?
) {
    var isExpanded = false
    var upcomingTransactions: List<UpcomingTransactionItem> = emptyList()

    // Equality and hashing also cover the mutable body properties.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardModel) return false
        if (cardLabel != other.cardLabel) return false
        if (senderContractId != other.senderContractId) return false
        // Two cards with the same data but a different isExpanded or upcomingTransactions are
        // unequal, so toggling expansion changes equality.
        if (isExpanded != other.isExpanded) return false
        if (upcomingTransactions != other.upcomingTransactions) return false
        if (firstname != other.firstname) return false
        if (lastname != other.lastname) return false
        if (isHolder != other.isHolder) return false
        return true
    }

    override fun hashCode(): Int {
        // Nulls hash to 0. With every nullable property null, isExpanded false and an empty list,
        // the list adds 1 and three more times-31 steps give 29791.
        var result = cardLabel?.hashCode() ?: 0
        result = result * 31 + (senderContractId?.hashCode() ?: 0)
        result = result * 31 + (if (isExpanded) 1 else 0)
        result = result * 31 + upcomingTransactions.hashCode()
        result = result * 31 + (firstname?.hashCode() ?: 0)
        result = result * 31 + (lastname?.hashCode() ?: 0)
        result = result * 31 + (isHolder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardModel(cardLabel=$cardLabel, senderContractId=$senderContractId, isExpanded=$isExpanded," +
            " upcomingTransactions=$upcomingTransactions, " +
            "firstname=$firstname, lastname=$lastname, isHolder=$isHolder)"
    }
}
