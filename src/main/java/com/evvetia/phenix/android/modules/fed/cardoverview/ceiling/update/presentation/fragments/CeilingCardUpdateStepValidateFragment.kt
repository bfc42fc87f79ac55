/*
 * Shows the validate step of the ceiling update flow, binding StepValidateViewModel to its layout.
 * The card id comes from the fragment arguments. The navigation metadata is built from the module
 * catalog that the fragment's Koin scope resolves. A back press is passed to the view model's
 * close and reported as handled. load is called each time the view is created.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepValidateViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.StepValidateBindingBase
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class CeilingCardUpdateStepValidateFragment :
        BaseFragment<StepValidateBindingBase>() {

    companion object {
        private val OPEN_EXCEPTION =
            "${CeilingCardUpdateStepValidateFragment::class.simpleName} can't be opened without CardOverviewModule.Params.CARD_ID argument"
    }

    /**
     * Arguments are read only on first access, so a missing bundle or CARD_ID throws
     * IllegalArgumentException with OPEN_EXCEPTION at that moment, not when the fragment is
     * created.
     */
    private val cardId: String by lazy {
        arguments?.getString(CardOverviewModuleCatalog.Params.CARD_ID) ?: throw IllegalArgumentException(
                OPEN_EXCEPTION
        )
    }

    private val viewModel: StepValidateViewModel by viewModel()

    override val navigationItem: NavigationItem get() {
        // The getter runs on every read, so the catalog lookup and both string lookups repeat each
        // time.
        val module: NavigationModule = getKoinScope().get(CardOverviewModuleCatalog::class)
        return NavigationItem(
                module,
                getString(R.string.card_overview_ceiling_card_update_step_validate_fragment_name),
                getString(R.string.card_overview_navigation_fragment_ceiling_overview),
                false,
                null,
                false,
                null
        )
    }

    override fun getLayoutId() = R.layout.card_overview_ceiling_fragment_update_step_validate

    override fun bindViewModels(binding: StepValidateBindingBase) {
        binding.setViewModel(viewModel)
    }

    /**
     * Returning true stops the default back navigation, so leaving this screen depends entirely on
     * viewModel.close.
     */
    override fun onBackPressed(): Boolean {
        viewModel.close()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the view is destroyed and recreated, for example after a return from the back stack,
        // load runs again.
        viewModel.load()
    }

}
