/*
 * Loads the ceiling limits (eligibility) and the ceiling arguments in parallel, taking only the
 * first emission of each repository flow. It then fills the view model's France and outside-France
 * ceiling states on the main dispatcher. When PairUtils.toPair yields null, it logs an error,
 * calls coordinator.goToSmi() and ends loading. Otherwise each non-null condition picks its state
 * by destination, and each of its periods that has a duration fills the day, week or month
 * progress view with ceiling text, ongoing text, progress ratio and accessibility text. A
 * temporary ceiling with a future validity date shows an end-date card, and eligibility plus the
 * secured-feature grant decides the update buttons.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation

import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.PairUtils
import com.evvetia.phenix.android.core.api.data.virement.model.Destination
import com.evvetia.phenix.android.core.api.data.virement.model.Periode
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.domain.CeilingOverviewState.WithAmount
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewViewModel.Period
import com.axabanque.fr.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine dedicated to get the user's eligibility and its ceilings
 */
@Suppress("ComplexMethod", "LongMethod", "NestedBlockDepth")
internal suspend fun TransferCeilingOverviewViewModel.loadCeilings() = coroutineScope<Unit> {
    // Loading is flagged before the fetches start; it is cleared either in the error branch or
    // after every condition has been processed.
    isLoading.postValue(true)

    // Both fetches start concurrently inside this coroutineScope; first() takes only the current
    // value of each flow, so later updates are not observed here.
    val eligibilityDeferred = async {
        repository.observeCeilingLimits().first()
    }
    val ceilingDeferred = async {
        repository.observeCeilingArguments().first()
    }
    // This is checked while the two fetches run, and the grant is later combined with eligibility
    // for every condition.
    val isSecuredFeatureGranted = configuration.isSecuredFeatureGranted("CEILINGS")
    val eligibility = eligibilityDeferred.await()
    // Only the conditions list of the ceiling arguments is kept; a null arguments object gives a
    // null list.
    val ceilings = ceilingDeferred.await()?.conditions
    val results = PairUtils.toPair(eligibility, ceilings)

    if (results == null) {
        // The error path switches to the main dispatcher before logging, navigating and clearing
        // the loading flag.
        withContext(dispatcherService.getMainDispatcher()) {
            monitor.logE("Error occurred while fetching eligibility and ceilings")
            coordinator.goToSmi()
            isLoading.postValue(false)
        }
    }

    // The UI work runs in a child launch on the main dispatcher, and coroutineScope waits for its
    // children, so loadCeilings returns only after all conditions are handled.
    results?.let { (isEligible, conditions) ->
        launch(dispatcherService.getMainDispatcher()) {
            conditions.filterNotNull().forEach { condition ->

                val destination = condition.destination ?: Destination.FR
                // A condition without a destination counts as France; any destination other than
                // FR writes into the outside-France state.
                val currentCeilingState = if (destination == Destination.FR) franceCeiling else outsideFranceCeiling

                // These end-date values are reset for each condition; if several temporary periods
                // in one condition are active, the last one processed wins.
                var hasEndDate = false
                var endDate = ""
                var endDateAccessibility = ""

                condition.periodes?.let {

                    // Only periods that have a duration are processed.
                    it.filterNotNull().filter { periode -> periode.dureePeriode != null }.forEach { currentPeriode ->

                        val period = Period.values().first { p -> p.days == currentPeriode.dureePeriode!!.toInt() }
                        // The period is the Period entry whose days equal the duration as Int; a
                        // duration that matches no entry makes first throw NoSuchElementException.
                        val currentProgressViewState = when (period) {
                            Period.DAY -> currentCeilingState.dayProgress
                            Period.WEEK -> currentCeilingState.weekProgress
                            Period.MONTH -> currentCeilingState.monthProgress
                        }

                        // Check if a temporary ceiling is currently active
                        if (currentPeriode.dureeValidite == Periode.DureeValidite.TEMPORAIRE &&
                            currentPeriode.dateValidite != null
                        ) {
                            // The validity date is parsed to epoch milliseconds; a null parse
                            // result skips the end-date logic for this period.
                            val date =
                                DateFormatter.parseDateByStyle(currentPeriode.dateValidite, 4)?.time
                            // Only a validity date strictly after the current time makes the
                            // temporary ceiling active.
                            date?.let { d ->

                                if (d > Calendar.getInstance().time.time) {

                                    // There are two renderings of the same end date, one for the
                                    // card text and one for its accessibility text; a null result
                                    // becomes an empty string.
                                    endDate = DateFormatter.formatMillis(d, 7).orEmpty()
                                    endDateAccessibility = DateFormatter.formatMillis(d, 1).orEmpty()
                                    hasEndDate = true

                                    // This flags on ceilingState that a temporary ceiling is
                                    // active for the destination; every destination other than FR
                                    // sets the outside-France flag.
                                    when (destination) {
                                        Destination.FR -> ceilingState.franceCeiling = true
                                        else -> ceilingState.outsideFranceCeiling = true
                                    }
                                }
                            }
                        }

                        // Any non-null duration takes the else branch, so the amounts below are
                        // computed per period and written to that period's progress view.
                        when (currentPeriode.dureePeriode?.toInt()) {
                            null -> {
                                // Nothing to do here
                            }
                            else -> {

                                // Set max ceiling and ongoing amount consumed
                                val maxCeilingCurrency = currentPeriode.plafond?.devise
                                // A value that does not parse as a decimal, or a missing currency,
                                // leaves the amount null.
                                val maxCeilingValue = currentPeriode.plafond?.valeur?.toBigDecimalOrNull()
                                val maxCeiling = if (maxCeilingCurrency == null || maxCeilingValue == null) {
                                    null
                                } else {
                                    WithAmount(maxCeilingValue, maxCeilingCurrency)
                                }
                                val ongoingCurrency = currentPeriode.encours?.devise
                                val ongoingValue = currentPeriode.encours?.valeur?.toBigDecimalOrNull()
                                val ongoingCeiling = if (ongoingCurrency == null || ongoingValue == null) {
                                    null
                                } else {
                                    WithAmount(ongoingValue, ongoingCurrency)
                                }

                                // A zero ceiling is displayed as undefined and counts as a zero amount
                                val ceiling = if (currentPeriode.plafond?.valeur == "0") {
                                    // This compares the raw text, so only exactly "0" takes this
                                    // branch; "0.00" parses to zero and takes the other branch,
                                    // where the signum check still skips the progress.
                                    currentProgressViewState.ceilingAmount.text.setValue(
                                        resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_undefined)
                                    )
                                    // The zero EUR amount returned here makes the signum check
                                    // below skip the progress ratio.
                                    WithAmount(BigDecimal.valueOf(0), "EUR")
                                } else {
                                    (maxCeiling ?: WithAmount(TransferCeilingOverviewViewModel.TEN_THOUSAND, "EUR")).run {
                                        currentProgressViewState.ceilingAmount.text.setValue(
                                            formatCeilingText(this, null, WholeAmountCheck(this, this@loadCeilings))
                                        )
                                        this
                                    }
                                }

                                // Without an ongoing amount, both the ongoing text and the
                                // progress value keep whatever they held before.
                                ongoingCeiling?.let {
                                    currentProgressViewState.textProgressViewData.text.setValue(
                                        formatCeilingText(it, R.string.transfer_navigation_fragment_ceiling_overview_going_on, WholeAmountCheck(it, this@loadCeilings))
                                    )

                                    // Progress is ongoing divided by ceiling to two decimals with
                                    // half-even rounding, e.g. 1500 of 5000 gives 0.30 and 1 of 3
                                    // gives 0.33; a zero ceiling skips it, since BigDecimal
                                    // division by zero throws ArithmeticException.
                                    if (ceiling.amount.signum() != 0)
                                        currentProgressViewState.textProgressViewData.progress.setValue(
                                            it.amount.divide(
                                                ceiling.amount,
                                                2,
                                                // Round half to even
                                                RoundingMode.HALF_EVEN
                                            ).toFloat()
                                        )
                                }

                                // Build accessibility text
                                val ceilingAccessibilityResourceId =
                                    when (destination to period) {
                                        // Destination and period together pick the accessibility
                                        // string; other destinations give null, and then no
                                        // accessibility text is set.
                                        Destination.FR to Period.DAY ->
                                            R.string.transfer_navigation_fragment_ceiling_overview_france_ceiling_day_accessibility
                                        Destination.FR to Period.WEEK ->
                                            R.string.transfer_navigation_fragment_ceiling_overview_france_ceiling_week_accessibility
                                        Destination.FR to Period.MONTH ->
                                            R.string.transfer_navigation_fragment_ceiling_overview_france_ceiling_month_accessibility
                                        Destination.HFR to Period.DAY ->
                                            R.string.transfer_navigation_fragment_ceiling_overview_outside_france_ceiling_day_accessibility
                                        Destination.HFR to Period.WEEK ->
                                            R.string.transfer_navigation_fragment_ceiling_overview_outside_france_ceiling_week_accessibility
                                        Destination.HFR to Period.MONTH ->
                                            R.string.transfer_navigation_fragment_ceiling_overview_outside_france_ceiling_month_accessibility
                                        else -> null
                                    }

                                // The string is filled with the ceiling and ongoing texts as they
                                // stand at this point, or empty strings when unset, so it must run
                                // after those texts are written.
                                ceilingAccessibilityResourceId?.let { rId ->

                                    currentProgressViewState.textAccessibility.setValue(
                                        resourceRepository.fetchString(
                                            rId,
                                            currentProgressViewState.ceilingAmount.text.getValue() ?: "",
                                            currentProgressViewState.textProgressViewData.text.getValue() ?: ""
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // With an active temporary ceiling, the basic card shows the end date and the
                // arrow card is hidden; without one, only the arrow card is hidden and the basic
                // card's visibility is left as it was.
                if (hasEndDate) {
                    currentCeilingState.basicCard.also {

                        it.isVisible.setValue(true)
                        currentCeilingState.arrowCard.isVisible.setValue(false)

                        it.text.setValue(
                            resourceRepository.fetchString(
                                R.string.transfer_navigation_fragment_ceiling_overview_end_date,
                                endDate
                            )
                        )
                        // The same string resource is filled with the accessibility rendering of
                        // the date.
                        it.textAccessibility.setValue(
                            resourceRepository.fetchString(
                                R.string.transfer_navigation_fragment_ceiling_overview_end_date,
                                endDateAccessibility
                            )
                        )
                    }
                } else {
                    currentCeilingState.arrowCard.isVisible.setValue(false)
                }

                // Is eligible & Ceilings feature is granted
                if (isEligible && isSecuredFeatureGranted) {
                    // The buttons for both destinations are set on every condition, not only the
                    // current one, so their state depends only on eligibility and the grant.
                    monitor.logD("User is eligible to ceilings")
                    franceCeiling.updateButton.isVisible.setValue(true)
                    outsideFranceCeiling.updateButton.isVisible.setValue(true)
                } else {
                    monitor.logD("User is not eligible to ceilings")
                    // This is called for the cards of both destinations on each condition, after
                    // the end-date block has already set the current destination's cards.
                    TransferCeilingOverviewViewModel.showContactCard(
                        this@loadCeilings,
                        outsideFranceCeiling.arrowCard,
                        outsideFranceCeiling.basicCard
                    )
                    outsideFranceCeiling.updateButton.isVisible.setValue(false)
                    TransferCeilingOverviewViewModel.showContactCard(
                        this@loadCeilings,
                        franceCeiling.arrowCard,
                        franceCeiling.basicCard
                    )
                    franceCeiling.updateButton.isVisible.setValue(false)
                }

                // Each processed condition sets its destination state's visible flag to false.
                currentCeilingState.visible.postValue(false)
            }
            // This line is reached only when results is non-null; in the null case the error
            // branch has already cleared loading.
            isLoading.postValue(false)
        }
    }
}
