package com.evvetia.phenix.android.modules.axa.dashboard.common.domain

/**
 * Savings horizons as the mapper stores them in SavingAccountModel.savingHorizon; OPEN is the
 * short-term savings that stay open to deposits and withdrawals (passbook accounts).
 */
object SavingHorizon {
    const val OPEN = SavingAccountModel.SAVE_SHORT
    const val MEDIUM = SavingAccountModel.SAVE_MID
    const val LONG = SavingAccountModel.SAVE_LONG
}
