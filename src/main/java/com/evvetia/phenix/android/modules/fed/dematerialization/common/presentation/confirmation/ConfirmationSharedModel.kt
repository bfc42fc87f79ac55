/*
 * Holds the view data for the confirmation screen: the section title, the info box and the return
 * button, plus the pending result that StateConfirmationFragment reads to fill them. The fragment
 * gets this model from the Koin scope named by SCOPE_ID, so every holder of that scope sees the
 * same instance and its pendingConfirmation. updateDigiposteActivation fills the title, progress
 * and description together for the Digiposte activation outcomes.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationMode
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R

class ConfirmationSharedModel(
    val coordinator: DematerializationCoordinator,
    val resourcesRepository: ResourceProvider
) {

    /**
     * Pairs the operation mode with its outcome; the fragment branches on confirmationType and
     * uses success to choose between the mode's text and the shared failure text.
     */
    class ConfirmationResult(
        val confirmationType: ActivationMode,
        val success: Boolean
    )

    val sectionTitle: SectionTitleViewData = SectionTitleViewData().apply {
        /**
         * Rank is set once here; the fragment's reset in onViewCreated clears the title text but
         * never the rank.
         */
        rank.value = SectionTitleViewData.Rank.ONE
    }

    val infoBox: InfoBoxViewData = InfoBoxViewData()

    /**
     * Null means there is nothing to show, and the fragment then leaves title, progress and
     * description cleared.
     */
    var pendingConfirmation: ConfirmationResult? = null

    val button: ButtonViewData.Basic =
        ButtonViewData.Basic().apply {
            text.value =
                resourcesRepository.fetchString(R.string.dematerialization_confirmation_button)
            // Calls the same router action as the fragment's back press, so both exits from the
            // screen behave alike.
            setOnClick {
                coordinator.router.doBackToRoot(false)
            }
        }

    fun updateDigiposteActivation(isActive: Boolean) {
        sectionTitle.title.text.value =
            resourcesRepository.fetchString(R.string.dematerialization_confirmation_digiposte_activation_title)
        infoBox.progressInfoViewData.progress.value = isActive

        // The phone string goes through TextHelpers.toInitials and becomes the format argument of
        // the description.
        val phone = resourcesRepository
            .fetchRequiredString(R.string.dematerialization_confirmation_digiposte_activation_card_description_phone_number)

        val description = resourcesRepository
            .fetchString(
                R.string.dematerialization_confirmation_digiposte_activation_card_description,
                TextHelpers.toInitials(phone)
            )

        // The description is built even when isActive is false, and is then replaced by the
        // failure text that every mode shares.
        infoBox.description.text.value = if (isActive) {
            description
        } else {
            resourcesRepository.fetchString(R.string.dematerialization_confirmation_description_failure)
        }
    }

    companion object {
        /**
         * Used only as the scope id; a different value would open a separate scope, and a
         * pendingConfirmation stored in the old one would not be seen.
         */
        const val SCOPE_ID = "StateConfirmationFragmentViewModel.SCOPE_ID"
    }
}
