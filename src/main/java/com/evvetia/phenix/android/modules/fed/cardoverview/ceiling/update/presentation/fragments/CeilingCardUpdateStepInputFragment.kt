/*
 * Shows the input step of the ceiling update by binding a StepInputViewModel to its layout and
 * driving it from lifecycle callbacks. The card id is read from the fragment arguments and passed
 * to load once the view exists. Because onResume follows onViewCreated, the first load comes
 * before the first refresh, and later returns to the foreground only refresh. A back press closes
 * the view model before the default handling runs.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepInputViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.StepInputBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Ceiling update entry point fragment
 */
internal class CeilingCardUpdateStepInputFragment : BaseFragment<StepInputBinding>() {

    companion object {
        private val OPEN_EXCEPTION: String =
            "${CeilingCardUpdateStepInputFragment::class.simpleName} can't be opened without CardOverviewModule.Params.CARD_ID argument"
    }

    // region LifeCycle

    override fun getLayoutId(): Int = R.layout.card_overview_ceiling_fragment_update_step_input

    // endregion

    // region DataBinding

    override fun bindViewModels(binding: StepInputBinding) {
        binding.setViewModel(viewModel)
    }

    // endregion

    // region ViewModel
    private val viewModel: StepInputViewModel by viewModel()

    // endregion

    // region Navigation

    override val navigationItem: NavigationItem get() {
        // Built again on every read: the module catalog is fetched from the Koin scope, and both
        // titles are resolved from string resources.
        val coreNavigationContext: NavigationModule =
            getKoinScope().get(CardOverviewModuleCatalog::class)
        val name: String =
            getString(R.string.card_overview_ceiling_card_update_step_input_fragment_name)
        val parentName: String =
            getString(R.string.card_overview_navigation_fragment_ceiling_overview)
        return NavigationItem(coreNavigationContext, name, parentName, true, null, false, null)
    }

    // endregion

    // region Params

    private val cardId: String by lazy {
        // Because this is lazy, the check first runs when onViewCreated reads it. A missing
        // arguments bundle or missing key throws IllegalStateException with OPEN_EXCEPTION.
        arguments?.getString(CardOverviewModuleCatalog.Params.CARD_ID) ?: error(OPEN_EXCEPTION)
    }

    // endregion

    // region Lifecycle

    override fun onBackPressed(): Boolean {
        // close runs before the base handling, and the base result is returned unchanged.
        viewModel.close()
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, after the load made in onViewCreated.
        viewModel.refresh()
    }

    // endregion

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load(cardId)
    }

    // endregion

}
