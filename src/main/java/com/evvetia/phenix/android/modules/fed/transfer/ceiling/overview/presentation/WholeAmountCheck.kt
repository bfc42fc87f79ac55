/*
 * Answers whether a ceiling amount needs decimals: true only for a nonzero amount with a
 * fractional part, so 12.50 gives true while 12.00 and 0 give false.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.domain.CeilingOverviewState
import java.math.BigDecimal

internal class WholeAmountCheck(
    private val ceiling: CeilingOverviewState.WithAmount,
    private val viewModel: TransferCeilingOverviewViewModel
) : () -> Boolean {
    override fun invoke() = with(viewModel) {
        ceiling.amount.compareTo(BigDecimal.ZERO) != 0 &&
                ceiling.amount.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0
    }
}
