package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation

import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingCardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingOverviewState
import com.axabanque.fr.R
import kotlin.math.max

internal fun CeilingCardOverviewViewModel.updateCeilingOverview(
    ceiling: CeilingCardModel,
    state: CeilingOverviewState
) {
    // Each ceiling may be null and is passed on to bindCeiling as is, along with its own
    // accessibility title.
    bindCeiling(
        ceilingLiveData = withdrawalCeiling,
        ceilingAmountValue = ceiling.ceilingWithdrawal,
        ceilingAccessibility = R.string.card_overview_ceiling_accessibility_withdraw_ceiling
    )
    bindCeiling(
        ceilingLiveData = paymentCeiling,
        ceilingAmountValue = ceiling.ceilingPayment,
        ceilingAccessibility = R.string.card_overview_ceiling_accessibility_payment_ceiling
    )
    bindCeiling(
        ceilingLiveData = internetCeiling,
        ceilingAmountValue = ceiling.ceilingPaymentInternet,
        ceilingAccessibility = R.string.card_overview_ceiling_accessibility_internet_ceiling
    )
    remainingAttemptCard.isVisible.value = state is CeilingOverviewState.CeilingOverviewContent.Empty
    // For example, due dates 100, none and 250 give 250. If no ceiling has a due date, -1 is what
    // gets formatted.
    emptyCard.isVisible.value = if (state is CeilingOverviewState.CeilingOverviewContent.Error) {
        // Latest due date among the three ceilings, -1 when none is set
        val dueDate = max(
            a = ceiling.ceilingWithdrawal?.dueDate ?: -1L,
            b = max(ceiling.ceilingPayment?.dueDate ?: -1L, ceiling.ceilingPaymentInternet?.dueDate ?: -1L)
        )
        // The same message is built twice with two DateFormatter formats: one for the visible text
        // and one for screen readers.
        emptyCard.text.value = resourceRepository.fetchString(
            R.string.card_overview_ceiling_update_in_progress,
            DateFormatter.formatMillis(dueDate, 7)
        )
        emptyCard.textAccessibility.value = resourceRepository.fetchString(
            R.string.card_overview_ceiling_update_in_progress,
            DateFormatter.formatMillis(dueDate, 2)
        )
        true
    } else false
    updateButton.isVisible.value = state is CeilingOverviewState.Loading
    notEligibleCard.isVisible.value = state is CeilingOverviewState.CeilingOverviewContent.Success
    // This is set after every card field, so the status flips only once the content is in place.
    callStatus.value = CallStatus.SUCCESS
}
