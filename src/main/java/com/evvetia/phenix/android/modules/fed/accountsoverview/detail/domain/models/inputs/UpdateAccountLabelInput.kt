/*
 * Pairs an account identifier with the new label to assign to it, and compares and hashes by both
 * values.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs

class UpdateAccountLabelInput(
        val accountId: String,
        val newLabel: String
) {
    override fun toString(): String {
        // Log text uses the prefix UpdateLabelInput.
        return "UpdateLabelInput(accountId=$accountId, newLabel=$newLabel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAccountLabelInput) return false

        if (accountId != other.accountId) return false
        if (newLabel != other.newLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + newLabel.hashCode()
        return result
    }
}
