/*
 * Hosts the ceiling update input screen. On view creation it stores the VIP argument in the shared
 * input state, loads the view model, and mirrors shared error messages and the selected step into
 * the duration field and the pager. The view model is refreshed on every resume and closed on back
 * press. The binding receives the view model and the child fragment manager.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.presentation.CeilingAreVIPArgument
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputViewModel
import com.evvetia.phenix.android.modules.fed.transfer.databinding.CeilingUpdateStepInputBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TransferCeilingUpdateStepInputFragment : BaseFragment<CeilingUpdateStepInputBinding>() {

    private val viewModel: StepInputViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.transfer_fragment_ceiling_update_step_input_main
    private val ceilingAreVIP by lazy { arguments?.getSerializable("TransferModule.CeilingAreVIP") as CeilingAreVIPArgument }

    /**
     * Built on every read, with the module taken from the Koin scope's TransferModule and the
     * title from a string resource.
     */
    override val navigationItem: NavigationItem
        get() {
            return NavigationItem(
                moduleName = getKoinScope().get<TransferModule>() as NavigationModule,
                screenName = "TransferCeilingUpdateStepInputFragment",
                title = getString(R.string.transfer_navigation_fragment_ceiling),
                hasBack = true,
                actions = null
            )
        }

    /**
     * Closes the view model first, then returns the base class's result unchanged.
     */
    override fun onBackPressed(): Boolean {
        viewModel.close()
        return super.onBackPressed()
    }

    /**
     * On first display this runs after onViewCreated, so refresh follows the initial load.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Set before load() runs, so the shared input state already holds the argument when
            // loading starts.
            sharedModel.inputState.value = ceilingAreVIP
            load()
            // For each pair, first becomes the duration field's error text and second its icon
            // resource, written through casts to MutableLiveData, and then the field takes focus.
            sharedModel.errorMessage.observe(viewLifecycleOwner) {
                (durationSelection.error.text as MutableLiveData<String?>).value = it.first
                (durationSelection.icon.drawableResId as MutableLiveData<Int?>).value = it.second
                viewModel.durationSelection.requestFocus()
            }
            // Keeps the pager's selected page matched to the shared selected step.
            sharedModel.selectedStep.observe(viewLifecycleOwner) {
                pager.selected.value = it
            }
        }
    }

    override fun bindViewModels(binding: CeilingUpdateStepInputBinding) {
        binding.apply {
            viewModel = this@TransferCeilingUpdateStepInputFragment.viewModel
            fragmentManager = this@TransferCeilingUpdateStepInputFragment.childFragmentManager
        }
    }
}
