/*
 * Holds the view state for the ceiling overview: two tab items naming the region fragments, one
 * card set per region whose labels and update buttons are filled from string resources at
 * construction, and a formatter that turns a ceiling state into display text. Both update buttons
 * send the current ceilingState to the coordinator, so it must be assigned before the user taps.
 * The coroutine scope runs on the IO dispatcher and is shared with the content fragments, which
 * launch loads on it. The companion switches a card set to the advisor contact card.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.domain.CeilingRepository
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.domain.CeilingOverviewState
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.presentation.CeilingAreVIPArgument
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoProgressViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData
import com.axabanque.fr.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

internal class TransferCeilingOverviewViewModel(
    internal val resourceRepository: ResourceProvider,
    internal val coordinator: TransferCoordinator,
    internal val dispatcherService: IDispatcherService,
    internal val monitor: TechnicalLogger,
    internal val repository: CeilingRepository,
    internal val configuration: TransferConfiguration
) {

    /**
     * Length of each period in days; MONTH is a flat 30 days whatever the calendar month.
     */
    internal enum class Period(internal val days: Int) {
        DAY(1),
        WEEK(7),
        MONTH(30)
    }

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts as a zero argument; the update buttons read this field at click time, so later
     * assignments reach the coordinator.
     */
    internal var ceilingState: CeilingAreVIPArgument = CeilingAreVIPArgument(0)

    /**
     * Tab order is fixed, France first and then outside France; each item stores a fragment class
     * rather than an instance.
     */
    val tabPager: TabPagerViewData = TabPagerViewData().apply {
        items.value = listOf(
            TabPagerItemViewData().apply {
                text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_france_title)
                fragment.value = TransferCeilingOverviewContentFragment.France::class.java
            },
            TabPagerItemViewData().apply {
                text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_outside_france_title)
                fragment.value = TransferCeilingOverviewContentFragment.OutsideFrance::class.java
            }
        )
    }

    /**
     * Per-region bundle of view data; both information cards start hidden while visible starts
     * true.
     */
    internal class CeilingCards {
        val dayProgress: CeilingInfoProgressViewData = CeilingInfoProgressViewData()
        val weekProgress: CeilingInfoProgressViewData = CeilingInfoProgressViewData()
        val monthProgress: CeilingInfoProgressViewData = CeilingInfoProgressViewData()
        val updateButton: ButtonViewData.Basic = ButtonViewData.Basic()
        /**
         * Starts hidden; showContactCard hides it again when it reveals the arrow card.
         */
        var basicCard: InformationCardViewData.Basic = InformationCardViewData.Basic().apply {
            isVisible.value = false
        }
        var arrowCard: InformationCardViewData.Clickable.Arrow = InformationCardViewData.Clickable.Arrow().apply {
            isVisible.value = false
        }
        val visible: MutableLiveData<Boolean> = MutableLiveData(true)
    }

    /**
     * Built like outsideFranceCeiling; only the string resources differ, and both buttons forward
     * the same ceilingState.
     */
    internal val franceCeiling: CeilingCards = CeilingCards().apply {
        dayProgress.label.text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_france_ceiling_day)
        weekProgress.label.text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_france_ceiling_week)
        monthProgress.label.text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_france_ceiling_month)

        updateButton.text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_france_action_update)
        // The lambda reads ceilingState on each tap, so it forwards the latest value rather than
        // the initial zero argument.
        updateButton.onClick = {
            coordinator.startTransferCeilingUpdate(ceilingState)
        }
    }

    internal val outsideFranceCeiling: CeilingCards = CeilingCards().apply {
        dayProgress.label.text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_outside_france_ceiling_day)
        weekProgress.label.text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_outside_france_ceiling_week)
        monthProgress.label.text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_outside_france_ceiling_month)

        updateButton.text.value = resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_outside_france_action_update)
        updateButton.onClick = {
            coordinator.startTransferCeilingUpdate(ceilingState)
        }
    }

    internal val scope: CoroutineScope = CoroutineScope(dispatcherService.getIoDispatcher())

    /**
     * Returns String? because the WithoutAmount branch can yield null. WithoutAmount with a format
     * id puts the text into the template, using an empty string when the text is null; with no
     * format id the raw text is returned, so WithoutAmount(null) with format null gives null.
     * WithAmount formats the amount as currency first, then applies the same template rule.
     */
    fun formatCeilingText(
        ceiling: CeilingOverviewState,
        @StringRes format: Int?,
        hasDecimals: () -> Boolean
    ) = when (ceiling) {
        is CeilingOverviewState.WithoutAmount -> format?.let { resourceRepository.fetchString(it, ceiling.text.orEmpty()) } ?: ceiling.text
        is CeilingOverviewState.WithAmount -> {
            // hasDecimals is called only in this branch, once per call; its answer sets the
            // decimal choice of the format, while the second flag is always true.
            val amount = CurrencyFormatter.formatCurrency(
                ceiling.amount,
                CurrencyFormatter.createFormat(hasDecimals(), true),
                ceiling.currency
            )
            // With a format id the formatted amount becomes the template argument; with null the
            // bare formatted amount is returned.
            format?.let { resourceRepository.fetchString(it, amount) } ?: amount
        }
    }

    companion object {
        internal val TEN_THOUSAND = BigDecimal(10000)

        /**
         * Switches a card set to the advisor contact state: the arrow card becomes visible with
         * the contact text, its match string and accessibility text, and the basic card is hidden.
         */
        @JvmStatic
        internal fun showContactCard(
            vm: TransferCeilingOverviewViewModel,
            arrowCard: InformationCardViewData.Clickable.Arrow,
            basicCard: InformationCardViewData.Basic
        ) {
            arrowCard.isVisible.value = true
            basicCard.isVisible.value = false
            arrowCard.text.value = vm.resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_contact)
            arrowCard.matchString.value =
                vm.resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_contact_match)
            arrowCard.textAccessibility.value = vm.resourceRepository.fetchString(R.string.transfer_navigation_fragment_ceiling_overview_contact)
            // Tapping the card runs an AdvisorClickHandler built with this view model.
            arrowCard.onClick = (AdvisorClickHandler(vm))
        }
    }
}
