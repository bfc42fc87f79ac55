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
        ceilingHandler = withdrawalCeiling,
        ceiling = ceiling.ceilingWithdrawal,
        titleId = R.string.card_overview_ceiling_accessibility_withdraw_ceiling
    )
    bindCeiling(
        ceilingHandler = paymentCeiling,
        ceiling = ceiling.ceilingPayment,
        titleId = R.string.card_overview_ceiling_accessibility_payment_ceiling
    )
    bindCeiling(
        ceilingHandler = internetCeiling,
        ceiling = ceiling.ceilingPaymentInternet,
        titleId = R.string.card_overview_ceiling_accessibility_internet_ceiling
    )
    remainingAttemptCard.isVisible.value = state is CeilingOverviewState.Eligible.Empty
    // For example, due dates 100, none and 250 give 250. If no ceiling has a due date, -1 is what
    // gets formatted.
    emptyCard.isVisible.value = if (state is CeilingOverviewState.Eligible.UpdateInProgress) {
        // Latest due date among the three ceilings, -1 when none is set
        val dueDate = max(
            a = ceiling.ceilingWithdrawal?.dueDate ?: -1L,
            b = max(ceiling.ceilingPayment?.dueDate ?: -1L, ceiling.ceilingPaymentInternet?.dueDate ?: -1L)
        )
        // The same message is built twice with two DateFormatter formats: one for the visible text
        // and one for screen readers.
        emptyCard.text.value = resourceProvider.fetchString(
            R.string.card_overview_ceiling_update_in_progress,
            DateFormatter.format(dueDate, 7)
        )
        emptyCard.textAccessibility.value = resourceProvider.fetchString(
            R.string.card_overview_ceiling_update_in_progress,
            DateFormatter.format(dueDate, 2)
        )
        true
    } else false
    updateButton.isVisible.value = state is CeilingOverviewState.Eligible.Success
    notEligibleCard.isVisible.value = state is CeilingOverviewState.NotEligible
    // This is set after every card field, so the status flips only once the content is in place.
    callStatus.value = CallStatus.SUCCESS
}
