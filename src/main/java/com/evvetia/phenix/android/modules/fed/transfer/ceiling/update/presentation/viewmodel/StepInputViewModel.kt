/*
 * Drives the input step of a transfer ceiling update, where the user picks a duration and switches
 * between a France tab and an outside-France tab. Its state lives in a
 * TransferCeilingUpdateSharedModel, resolved from a Koin scope with the same qualifier and id that
 * StepSummaryViewModel uses, so both steps read from the same scope. load asks the shared model to
 * load and passes init as its callback. refresh pushes the stored period and tab back into the
 * view data, and close ends the scope.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.CeilingPeriod
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepInputDestinationFragment
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class StepInputViewModel(
    private val coordinator: TransferCoordinator,
    val resourcesRepository: ResourceProvider
) : ViewModel(), KoinComponent {

    /**
     * Uses getOrCreateScope, so after close the next read opens a fresh scope instead of failing.
     */
    private val scope: Scope
        get() {
            val qualifier = TypeQualifier(TransferCeilingUpdateSharedModel::class)
            return getKoin().getOrCreateScope(
                qualifier = qualifier,
                scopeId = "TransferCeilingUpdateSharedModel.SCOPE_ID"
            )
        }

    /**
     * Resolved on every read rather than cached, so it always follows whichever scope is current.
     */
    val sharedModel: TransferCeilingUpdateSharedModel
        get() = scope.get()

    val headerDescription = resourcesRepository.fetchString(
        R.string.transfer_ceiling_update_header_description
    )

    /**
     * Marks the first stepper step as active. When there is no ceiling model, the coordinator is
     * sent to goToSmi.
     */
    private fun init(ceilingUpdateModel: CeilingUpdateModel?) {
        sharedModel.stepper.selected.value = 0

        if (ceilingUpdateModel == null) {
            coordinator.goToSmi()
        }
    }

    companion object {
        private const val DURATION_NO_SELECTION = -1
    }

    val durationSelection = OptionSelectorViewData().apply {
        this.title.text.value = resourcesRepository.fetchString(
            R.string.transfer_ceiling_update_duration_title
        )
        this.buttons.value = listOf(
            resourcesRepository.fetchString(
                R.string.transfer_ceiling_update_duration_period_1_title
            ),
            resourcesRepository.fetchString(
                R.string.transfer_ceiling_update_duration_period_2_title
            ),
            resourcesRepository.fetchString(
                R.string.transfer_ceiling_update_duration_period_3_title
            )
        )
        // Button index i is read as the CeilingPeriod with ordinal i, and refresh maps back
        // through ordinal, so the button order must follow the enum order. An index past the end
        // of the enum stores null. The handler returns false for the no-selection sentinel and
        // true otherwise.
        onSelected = {
            if (it == DURATION_NO_SELECTION) false else {
                onDurationSelected(CeilingPeriod.values().getOrNull(it))
                true
            }
        }
    }

    val pager = TabPagerViewData().apply {
        this.items.value = listOf(
            TabPagerItemViewData().apply {
                text.value = resourcesRepository.fetchString(
                    R.string.transfer_navigation_fragment_ceiling_overview_france_title
                )
                fragment.value = TransferCeilingUpdateStepInputDestinationFragment.France::class.java
            },
            TabPagerItemViewData().apply {
                text.value = resourcesRepository.fetchString(
                    R.string.transfer_navigation_fragment_ceiling_overview_outside_france_title
                )
                fragment.value =
                    TransferCeilingUpdateStepInputDestinationFragment.OutsideFrance::class.java
            }
        )
        // Records the tab index so it survives leaving the step; the summary step writes 0 or 1
        // here before it returns to this step.
        onPageChange = { index, _ -> sharedModel.selectedStep.value = index }
    }

    private fun manageTabViewPager() {
        pager.selected.value = sharedModel.selectedStep.value
    }

    /**
     * Any error text and icon on the selector are cleared as soon as a period is chosen, including
     * a null period.
     */
    private fun onDurationSelected(ceilingPeriod: CeilingPeriod?) {
        durationSelection.error.text.value = null
        durationSelection.icon.drawableResId.value = null
        sharedModel.ceilingInput = ceilingPeriod
    }

    fun load() {
        sharedModel.load(callback = this::init)
        manageTabViewPager()
    }

    fun refresh() {
        // Falls back to -1 when no period is stored yet, which leaves every duration button
        // unselected.
        durationSelection.selectedIndex.value =
            sharedModel.ceilingInput?.ordinal ?: DURATION_NO_SELECTION
        manageTabViewPager()
    }

    fun close() {
        scope.close()
    }
}
