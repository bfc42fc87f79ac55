package com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain

import java.math.BigDecimal

/**
 * endDate and both amounts may be null; type, endDate and label set the list order.
 */
data class CreditDomainModel(
    val id: String,
    val projectId: String,
    val type: Int,
    val label: String,
    val endDate: Long?,
    val outstandingBalance: BigDecimal?,
    val availableAmount: BigDecimal?
) {
    /**
     * Kinds of credit as the mapper stores them in type: consumer loans, revolving credits and
     * real-estate loans.
     */
    object CreditType {
        const val CAPITAL_LEFT = 1
        const val AVAILABLE_AMOUNT = 2
        const val OUTSTANDING_BALANCE = 3
    }
}
