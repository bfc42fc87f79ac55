/*
 * Shows the update screen for one kind of update, read from the fragment arguments, by pushing
 * text and button visibility into its view model. Displayed text is resolved in two steps: a local
 * string resource supplies a key, and the remote config value stored under that key becomes the
 * text shown.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.functional.update.presentation

import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule.UpdateMandatoryKeys.UpdateStatus as UpdateType
import com.evvetia.phenix.android.modules.fed.updatelayer.functional.databinding.UpdateLayerBinding
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UpdateFragment : BaseFragment<UpdateLayerBinding>() {

    companion object {
        const val UPDATE_MANDATORY = "UPDATE_MANDATORY"
    }

    override fun getLayoutId() = R.layout.update_layer_fragment_update
    private val viewModel: UpdateViewModel by viewModel()

    override fun bindViewModels(binding: UpdateLayerBinding) {
        binding.viewModel = viewModel

        // If there are no arguments or no value under UPDATE_MANDATORY, the nullable cast yields
        // null and the screen falls back to UPDATE_AVAILABLE.
        val typeOfUpdate =
            arguments?.get(UPDATE_MANDATORY) as UpdateType?
                ?: UpdateType.UPDATE_AVAILABLE

        // Any kind other than the two named ones, such as UNAVAILABLE_VERSION, gets the technical
        // text.
        val textId = when (typeOfUpdate) {
            UpdateType.UPDATE_AVAILABLE -> R.string.empty
            UpdateType.UPDATE_REQUIRED -> R.string.update_layer_force_update_not_technical_screen_text
            else -> R.string.update_layer_force_update_technical_screen_text
        }

        viewModel.updateInformationCard.text.value = viewModel.resourcesRepository.fetchRequiredString(textId).let { viewModel.remoteConfig.getString(it) }
        viewModel.storeButton.text.value = viewModel.resourcesRepository.fetchRequiredString(R.string.update_layer_force_update_validate_button_text).let { viewModel.remoteConfig.getString(it) }
        // For example, UPDATE_REQUIRED hides continue but keeps the store button, while
        // UNAVAILABLE_VERSION hides both, leaving only the card text.
        viewModel.continueButton.isVisible.value = typeOfUpdate == UpdateType.UPDATE_AVAILABLE
        viewModel.storeButton.isVisible.value = typeOfUpdate != UpdateType.UNAVAILABLE_VERSION
    }
}
