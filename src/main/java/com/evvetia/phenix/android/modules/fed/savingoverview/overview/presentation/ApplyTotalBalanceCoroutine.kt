/*
 * Writes the total header's left subtitle from a precomputed total and availability flag: it
 * resets both subtitles, then shows either the formatted currency total or the unavailable-balance
 * text, never both.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import java.math.BigDecimal
import com.axabanque.fr.R

internal class ApplyTotalBalanceCoroutine(
    private val viewModel: SavingOverviewViewModel,
    private val totalBalance: BigDecimal?,
    private val allAvailable: Boolean
) {
    fun applyTotal() {
        val leftTitle =
            viewModel.totalHeader.leftTitle
        val currentTotalBalance = totalBalance
        val currentAllAvailable = allAvailable

        // Resets both texts and visibilities first, so a text from an earlier run does not linger
        // in the subtitle that ends up hidden.
        viewModel.clearSubTitles(leftTitle)

        // Both conditions must hold. For example, a total of 100 with the flag false still shows
        // the unavailable message instead of the amount.
        if (currentTotalBalance != null && currentAllAvailable) {
            leftTitle.subTitle.text.value = CurrencyFormatter.formatCurrency(currentTotalBalance)

            leftTitle.subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
            leftTitle.secondarySubTitleVisibility.visibility = HideViewData.Visibility.GONE
        } else {
            leftTitle.secondarySubTitle.text.value = viewModel.resourcesRepository.fetchString(R.string.saving_overview_unavailable_balance)

            leftTitle.secondarySubTitleVisibility.visibility =
                HideViewData.Visibility.VISIBLE
            leftTitle.subTitleVisibility.visibility = HideViewData.Visibility.GONE
        }
    }
}
