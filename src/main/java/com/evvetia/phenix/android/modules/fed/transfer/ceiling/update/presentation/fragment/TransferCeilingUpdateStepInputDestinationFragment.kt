/*
 * Shows the ceiling inputs for one destination, with the France and OutsideFrance subclasses
 * fixing the kind. Each time the shared loadedCeilings LiveData emits, the kind is mapped to a
 * Destination and passed to the view model's load. The layout binding gets the view model to read
 * its state from.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.api.data.virement.model.Destination
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputDestinationViewModel
import com.evvetia.phenix.android.modules.fed.transfer.databinding.AbstractStepInputDestinationBinding
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel

internal open class TransferCeilingUpdateStepInputDestinationFragment(
    private val type: DestinationKind
) : BaseFragment<AbstractStepInputDestinationBinding>() {

    enum class DestinationKind {
        FRANCE,
        OUTSIDE_FRANCE
    }

    private val viewModel: StepInputDestinationViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.transfer_fragment_ceiling_update_step_input_destination

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed with the view; the emitted value
        // is ignored and each emission only triggers a reload.
        viewModel.sharedModel.loadedCeilings.observe(viewLifecycleOwner) {
            val destination = when (type) {
                DestinationKind.FRANCE -> Destination.FR
                DestinationKind.OUTSIDE_FRANCE -> Destination.HFR
            }
            viewModel.load(destination)
        }
    }

    override fun bindViewModels(binding: AbstractStepInputDestinationBinding) {
        binding.setViewModel(viewModel)
    }

    /**
     * Subclasses with no constructor arguments let the framework recreate each variant without the
     * parent's parameter.
     */
    class France :
        TransferCeilingUpdateStepInputDestinationFragment(
            DestinationKind.FRANCE
        )

    class OutsideFrance :
        TransferCeilingUpdateStepInputDestinationFragment(
            DestinationKind.OUTSIDE_FRANCE
        )
}
