/*
 * Holds optional category, tag, highlight and transaction-id metadata for one transaction. Its
 * generated equals still compares all seven constructor properties.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

data class MetadataModel(
    val customCategoryLabel: String? = null,
    val check: Boolean? = null,
    val legacyCategory: String? = null,
    val categoryId: String? = null,
    val htags: List<String>? = null,
    val highlight: String? = null,
    val transactionId: String? = null
) {
    // toString and hashCode follow the field order, not the constructor order.
    override fun toString(): String {
        return "MetadataModel(check=$check, customCategoryLabel=$customCategoryLabel, htags=$htags, " +
            "legacyCategory=$legacyCategory, categoryId=$categoryId, highlight=$highlight, " +
            "transactionId=$transactionId)"
    }

    override fun hashCode(): Int {
        // Hashes the same seven properties that the generated equals compares, so equal instances
        // still hash alike. Nulls add 0, so an instance with only transactionId set hashes to that
        // string's hashCode.
        var result = check?.hashCode() ?: 0
        result = result * 31 + (customCategoryLabel?.hashCode() ?: 0)
        result = result * 31 + (htags?.hashCode() ?: 0)
        result = result * 31 + (legacyCategory?.hashCode() ?: 0)
        result = result * 31 + (categoryId?.hashCode() ?: 0)
        result = result * 31 + (highlight?.hashCode() ?: 0)
        result = result * 31 + (transactionId?.hashCode() ?: 0)
        return result
    }
}
