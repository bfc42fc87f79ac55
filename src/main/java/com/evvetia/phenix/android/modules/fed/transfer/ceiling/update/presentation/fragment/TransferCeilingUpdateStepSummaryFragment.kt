/*
 * Shows the summary step of the transfer ceiling update. It builds its navigation entry from the
 * transfer module and asks its view model to load as soon as the view exists. The dialog
 * fragment's primary button leads to this screen through the transfer coordinator.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepSummaryViewModel
import com.evvetia.phenix.android.modules.fed.transfer.databinding.StepSummaryBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferCeilingUpdateStepSummaryFragment : BaseFragment<StepSummaryBinding>() {

    // region IMPLEMENTATION

    override val navigationItem: NavigationItem
        get() = getKoinScope().get<TransferModule>().let {
            NavigationItem(
                moduleName = it,
                screenName = "TransferCeilingUpdateStepSummaryFragment",
                title = getString(R.string.transfer_navigation_fragment_ceiling)
            )
        }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.transfer_fragment_ceiling_update_summary

    override fun bindViewModels(binding: StepSummaryBinding) {
        binding.bindViewModel(viewModel)
    }

    // endregion

    // region LIFECYCLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load runs every time the view is created, including when the fragment comes back from
        // the back stack. The view model itself, obtained through viewModel(), survives
        // configuration changes.
        viewModel.load()
    }

    // endregion

    // region INJECTION

    private val viewModel: StepSummaryViewModel by viewModel()

    // endregion
}
