package com.evvetia.phenix.android.modules.fed.authent.domain.xcanal

/**
 * How a cross-channel operation is secured. [ValidationNotificationDataModel] holds it as an int:
 * the ordinal plus one, 0 for none.
 */
enum class OperationSecurityTypeCode {
    FORBIDEN,
    NONE,
    OATH_S,
    OATH_B,
    OATH_P,
    SMS,
    SVI,
    ENROLL,
    ENR_EB,
    XCANAL,
    EMAIL
}
