/*
 * Shows the summary step of the ceiling update by binding a StepSummaryViewModel to its layout.
 * Once the view exists, the fragment calls load without passing it a card id. The navigation item
 * names this step and gives the ceiling overview as its parent, in the same way as the input step.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepSummaryViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.StepSummaryBindingBase
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Ceiling update summary fragment.
 */
internal class CeilingCardUpdateStepSummaryFragment : BaseFragment<StepSummaryBindingBase>() {

    companion object {
        private val OPEN_EXCEPTION: String =
            "${CeilingCardUpdateStepSummaryFragment::class.simpleName} can't be opened without CardOverviewModule.Params.CARD_ID argument"
    }

    // region LifeCycle

    override fun getLayoutId(): Int = R.layout.card_overview_ceiling_fragment_update_step_summary

    // endregion

    // region DataBinding

    override fun bindViewModels(binding: StepSummaryBindingBase) {
        binding.setViewModel(viewModel)
    }

    // endregion

    // region ViewModel
    private val viewModel: StepSummaryViewModel by viewModel()

    // endregion

    // region Navigation

    override val navigationItem: NavigationItem get() {
        // Built again on every read: the module catalog comes from the Koin scope, and both titles
        // come from string resources.
        val coreNavigationContext: NavigationModule =
            getKoinScope().get(CardOverviewModuleCatalog::class)
        val name: String =
            getString(R.string.card_overview_ceiling_card_update_step_summary_fragment_name)
        val parentName: String =
            getString(R.string.card_overview_navigation_fragment_ceiling_overview)
        return NavigationItem(coreNavigationContext, name, parentName, true, null, false, null)
    }

    // endregion

    // region Params

    private val cardId: String by lazy {
        // Evaluated only on first read. A missing arguments bundle or a missing key throws
        // IllegalStateException carrying OPEN_EXCEPTION.
        arguments?.getString(CardOverviewModuleCatalog.Params.CARD_ID) ?: error(OPEN_EXCEPTION)
    }

    // endregion

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called each time the view is created, so a recreated view loads again.
        viewModel.load()
    }

    // endregion

}
