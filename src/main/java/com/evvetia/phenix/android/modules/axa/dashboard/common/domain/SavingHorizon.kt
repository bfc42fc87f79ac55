package com.evvetia.phenix.android.modules.axa.dashboard.common.domain

/**
 * Savings horizons as the mapper stores them in SavingAccountModel.savingHorizon; OPEN is the
 * value given to a missing or unrecognised horizon.
 */
object SavingHorizon {
    const val SHORT = SavingAccountModel.SAVE_SHORT
    const val MEDIUM = SavingAccountModel.SAVE_MID
    const val LONG = SavingAccountModel.SAVE_LONG
    const val OPEN = SavingAccountModel.SAVE_UNDEFINED
}
