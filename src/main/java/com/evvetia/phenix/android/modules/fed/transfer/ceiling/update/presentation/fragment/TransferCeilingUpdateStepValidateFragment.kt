/*
 * Shows the final step of the transfer ceiling update. Whether the update call succeeded is passed
 * in as a boolean argument and forwarded to the view model's load when the view is created. Back
 * presses are swallowed on this screen, so the user cannot step back into the flow once the result
 * is shown.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepValidateViewModel
import com.evvetia.phenix.android.modules.fed.transfer.databinding.StepValidateBinding
import com.axabanque.fr.R
import java.security.InvalidParameterException
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferCeilingUpdateStepValidateFragment : BaseFragment<StepValidateBinding>() {

    // region IMPLEMENTATION

    override val navigationItem: NavigationItem
        get() = getKoinScope().get<TransferModule>().let {
            NavigationItem(
                moduleName = it,
                screenName = "TransferCeilingUpdateStepValidateFragment",
                title = getString(R.string.transfer_navigation_fragment_ceiling)
            )
        }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.transfer_fragment_ceiling_update_validate

    override fun bindViewModels(binding: StepValidateBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onBackPressed(): Boolean {
        // on disable le back
        return true
    }

    // endregion

    // region LIFECYCLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load receives the outcome chosen by the previous step. Reading isApiSuccess here is its
        // first access, so a missing arguments bundle throws at this point.
        viewModel.load(isApiSuccess)
    }

    // endregion

    // region INJECTION

    private val viewModel: StepValidateViewModel by viewModel()

    // endregion

    // region PRIVATE

    private val isApiSuccess: Boolean by lazy {
        // Bundle.getBoolean returns false when the key is absent, so a missing flag reads as a
        // failed call. The exception fires only when arguments itself is null.
        arguments?.getBoolean("TransferModule.IsApiSuccess")
            ?: throw InvalidParameterException("Fragment should have parameter NAVIGATION_PARAM_IS_API_SUCCESS")
    }

    // endregion
}
