package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain

/**
 * Who pays the transfer fees. The value is the option's index in the amount step's selector (me,
 * beneficiary, shared); the last two are set by the app, not chosen.
 */
enum class CostSharing(val value: Int) {
    ME(0),
    BENEFICIARY(1),
    SHARED(2),
    SERVICE_LEVEL(3),
    UNKNOWN(-1)
}
