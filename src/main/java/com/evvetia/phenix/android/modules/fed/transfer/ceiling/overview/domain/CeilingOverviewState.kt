/*
 * Models a ceiling either as an amount with its currency code or as optional text with no amount.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.domain

import java.math.BigDecimal

sealed class CeilingOverviewState {
    data class WithAmount(
        val amount: BigDecimal,
        val currency: String
    ) : CeilingOverviewState()

    data class WithoutAmount(
        val text: String? = null
    ) : CeilingOverviewState()
}
