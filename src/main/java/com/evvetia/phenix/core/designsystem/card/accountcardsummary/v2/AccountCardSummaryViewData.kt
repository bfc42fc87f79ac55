/*
 * Holds the LiveData state of the account card summary: the balance text with colour attributes,
 * the description, separator, action bar and progress bar. Progress is derived from divider and
 * dividend through CombinedLiveData. It is divider over dividend, rounded to two places, or null
 * when either value is missing or dividend is zero. AccountCardSummaryView observes progress and
 * fills isProgressBarVisible and progressBar.progress.
 */
package com.evvetia.phenix.core.designsystem.card.accountcardsummary.v2

import androidx.lifecycle.MutableLiveData

import com.evvetia.axolotl.android.common.utils.CombinedLiveData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.progress.TextProgressViewData

import java.math.BigDecimal
import java.math.RoundingMode

class AccountCardSummaryViewData : VisibilityViewData by VisibilityViewData.Implementation() {

  val balanceAmount = TextViewData.Implementation()
  /**
   * These hold theme attribute ids, not resolved colours.
   */
  val balanceNegativeColor =
    MutableLiveData(R.attr.uiAccountCardSummaryView_balance_textColorNegative)
  val balancePositiveColor = MutableLiveData(R.attr.uiAccountCardSummaryView_balance_textColor)
  val balanceVisibility = HideViewData()

  val description = TextViewData.Implementation()
  val descriptionVisibility = HideViewData()

  val progressBar = TextProgressViewData()
  val isProgressBarVisible = MutableLiveData(false)

  val divider = MutableLiveData<BigDecimal>()
  val dividend = MutableLiveData<BigDecimal>()
  val progress = CombinedLiveData(divider, dividend) { div: BigDecimal?, dend: BigDecimal? ->
    // A non-positive divider is clamped to zero
    val dividerAdjustedTo1IfNegativeDueToProductEndStatus =
      div?.let { if (it.compareTo(BigDecimal.ZERO) == 1) it else BigDecimal.ZERO }
    when {
      // Divider 30 and dividend 120 give 0.25f; divider -5 gives 0f, which still counts as
      // progress and shows the bar. A zero dividend yields null, which keeps divide from throwing.
      dividerAdjustedTo1IfNegativeDueToProductEndStatus is BigDecimal &&
          dend is BigDecimal -> if (dend.compareTo(BigDecimal.ZERO) != 0)
        dividerAdjustedTo1IfNegativeDueToProductEndStatus.divide(dend, 2, RoundingMode.HALF_UP).toFloat()
      else null
      else -> null
    }
  }

  val isSeparatorVisible = MutableLiveData(false)
  val actionBar = MutableLiveData<FastActionBarLayoutData>()
}
