/*
 * Describes a real card with labels, masked and full numbers, owner, contract and three integer
 * type codes. Most fields are var, so the generated equals and the hashCode below change when a
 * field is reassigned. Don't change an instance while it is a key in a hash set or map.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.domain

data class RealCardModel(
        var complexLabel: String? = null,
        var visualCode: String? = null,
        var numberMasked: String? = null,
        var personType: Int = 0,
        var cardType: Int = 0,
        var realCardType: Int = 0,
        var cardNumber: String? = null,
        var simpleLabel: String? = null,
        var ownerName: String? = null,
        val contractNumber: String? = null
) {

    /**
     * Prints every field, cardNumber included, under the RealCardModel label.
     */
    override fun toString(): String {
        return "RealCardModel(" +
                "complexLabel=$complexLabel, " +
                "visualCode=$visualCode, " +
                "numberMasked=$numberMasked, " +
                "personType=$personType, " +
                "cardType=$cardType, " +
                "realCardType=$realCardType, " +
                "cardNumber=$cardNumber, " +
                "simpleLabel=$simpleLabel, " +
                "ownerName=$ownerName, " +
                "contractNumber=$contractNumber" +
                ")"
    }

    /**
     * Folds the fields in constructor order with multiplier 31, and a null string counts as 0.
     * Instances equal under the generated equals therefore hash equal.
     */
    override fun hashCode(): Int {
        // A default-constructed instance hashes to 0, since every term is 0.
        var result = complexLabel?.hashCode() ?: 0
        result = result * 31 + (visualCode?.hashCode() ?: 0)
        result = result * 31 + (numberMasked?.hashCode() ?: 0)
        // A type value of 0 means no value and hashes to 0
        result = result * 31 + (if (personType == 0) 0 else personType)
        result = result * 31 + (if (cardType == 0) 0 else cardType)
        result = result * 31 + (if (realCardType == 0) 0 else realCardType)
        result = result * 31 + (cardNumber?.hashCode() ?: 0)
        result = result * 31 + (simpleLabel?.hashCode() ?: 0)
        result = result * 31 + (ownerName?.hashCode() ?: 0)
        result = result * 31 + (contractNumber?.hashCode() ?: 0)
        // Int multiplication wraps on overflow, so long strings still yield a valid hash.
        return result
    }
}
