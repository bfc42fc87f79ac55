/*
 * Carries a validation notification's timestamp, path, operation type code, data, id, security
 * type, 3DS flag, origin and optional SummaryDomainModel, on a CanalParams base built with four
 * nulls. Every field is mutable and has a default, so an instance can be created empty and filled
 * in afterwards. hashCode is written by hand and folds the fields in declaration order. In that
 * fold the security type contributes its IntEnums ordinal rather than its raw int.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.xcanal

import com.evvetia.phenix.android.modules.fed.CodeHelpers
import com.evvetia.phenix.android.modules.fed.authent.domain.IntEnums

data class ValidationNotificationDataModel(
    var tstamp: Long = 0L,
    var pathId: String? = null,
    var operationTypeCode: String? = null,
    var operationData: String? = null,
    var operationId: String? = null,
    var operationSecurityType: Int = 0,
    var is3DS: Boolean = false,
    var origin: String? = null,
    var summary: SummaryDomainModel? = null
) : CanalParams(null, null, null, null) {

    /**
     * The security type is printed through CodeHelpers.operationSecurityTypeName, not as a raw int.
     */
    override fun toString(): String =
        "XCanalValidationNotificationDataModel(tstamp=$tstamp, pathId=$pathId, operationTypeCode=$operationTypeCode, " +
            "operationData=$operationData, operationId=$operationId, " +
            "operationSecurityType=${CodeHelpers.operationSecurityTypeName(operationSecurityType)}, is3DS=$is3DS, origin=$origin, summary=$summary)"

    /**
     * Each step after the first multiplies by 31 and adds the next field's hash, with null
     * counting as 0. For example, with every other field null or zero and is3DS false, the result
     * is tstamp.hashCode() times 31 to the eighth power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = tstamp.hashCode()
        result = 31 * result + (pathId?.hashCode() ?: 0)
        result = 31 * result + (operationTypeCode?.hashCode() ?: 0)
        result = 31 * result + (operationData?.hashCode() ?: 0)
        result = 31 * result + (operationId?.hashCode() ?: 0)
        // 0 means no security type; any other value hashes by its ordinal
        result = 31 * result + (if (operationSecurityType == 0) 0 else IntEnums.ordinal(operationSecurityType))
        // The flag contributes 1 or 0 instead of Boolean.hashCode, keeping its term small like the
        // null-as-0 terms.
        result = 31 * result + (if (is3DS) 1 else 0)
        result = 31 * result + (origin?.hashCode() ?: 0)
        // summary hashes through SummaryDomainModel's data-class hashCode, which also covers its
        // nested SummaryTitle values.
        result = 31 * result + (summary?.hashCode() ?: 0)
        return result
    }
}
