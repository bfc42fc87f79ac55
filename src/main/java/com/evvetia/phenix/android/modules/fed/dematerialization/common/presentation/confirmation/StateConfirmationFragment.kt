/*
 * Shows the result of a dematerialization or Digiposte activation or deactivation. On view
 * creation it takes ConfirmationSharedModel from the Koin scope named by SCOPE_ID and clears the
 * title, progress and description. It then refills them from pendingConfirmation, choosing the
 * text by mode and success flag. bindViewModels hands the same model to the binding, so the layout
 * observes those values. Back press and the model's button both return to the router root.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationMode
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.ConfirmationFragmentBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class StateConfirmationFragment : BaseFragment<ConfirmationFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.dematerialization_confirmation_fragment

    /**
     * Resolved lazily from the fragment's Koin scope the first time back is pressed.
     */
    private val coordinator: DematerializationCoordinator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    // Reuses the existing scope or creates it on first access
    private val scopeConfirmation: Scope
        get() = this.getKoin().getOrCreateScope(
            ConfirmationSharedModel.SCOPE_ID,
            TypeQualifier(ConfirmationSharedModel::class)
        )

    /**
     * Rebuilt on every access from the module, the fragment name and the title string.
     */
    override val navigationItem: NavigationItem
        get() = NavigationItem(
            getKoinScope().get<DematerializationModule>(),
            getString(R.string.dematerialization_state_confirmation_fragment_name),
            resources.getString(R.string.dematerialization_navigation_fragment_title)
        )

    /**
     * Resolved through scopeConfirmation on each access rather than cached in the fragment.
     */
    val sharedModelConfirmation: ConfirmationSharedModel
        get() = scopeConfirmation.get()

    /**
     * Returns true after routing to the root, so back is reported as handled here.
     */
    override fun onBackPressed(): Boolean {
        coordinator.router.doBackToRoot(false)
        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in one local variable so that every write below goes to the same resolved instance.
        val confirmationSharedModel: ConfirmationSharedModel = sharedModelConfirmation
        confirmationSharedModel.let {
            // Clears the fields first so that text left by an earlier confirmation in the same
            // model does not show when pendingConfirmation is null.
            it.sectionTitle.title.text.value = null
            it.infoBox.progressInfoViewData.progress.value = null
            it.infoBox.description.text.value = null

            // pendingConfirmation is read but not reset here, so recreating the view shows the
            // same result again.
            it.pendingConfirmation
                ?.apply {
                    // Every branch sets title, progress and description. For example, DEACTIVATION
                    // with success false gives the deactivation title, progress false and the
                    // shared failure description.
                    when (confirmationType) {
                        ActivationMode.ACTIVATION -> {
                            it.sectionTitle.title.text.value =
                                it.resourcesRepository.fetchString(
                                    R.string.dematerialization_confirmation_demat_activation_title
                                )
                            // Progress holds the raw success flag, so the info box reflects
                            // success or failure and not a loading state.
                            it.infoBox.progressInfoViewData.progress.value = success

                            it.infoBox.description.text.value =
                                if (success) {
                                    it.resourcesRepository.fetchString(
                                        R.string.dematerialization_confirmation_demat_activation_card_description
                                    )
                                } else {
                                    it.resourcesRepository.fetchString(
                                        R.string.dematerialization_confirmation_description_failure
                                    )
                                }
                        }

                        ActivationMode.DEACTIVATION -> {
                            it.sectionTitle.title.text.value =
                                it.resourcesRepository.fetchString(
                                    R.string.dematerialization_confirmation_demat_deactivation_title
                                )
                            it.infoBox.progressInfoViewData.progress.value =
                                success
                            it.infoBox.description.text.value =
                                if (success) {
                                    it.resourcesRepository.fetchString(
                                        R.string.dematerialization_confirmation_demat_deactivation_card_description
                                    )
                                } else {
                                    it.resourcesRepository.fetchString(
                                        R.string.dematerialization_confirmation_description_failure
                                    )
                                }
                        }

                        // DIGIPOST_ACTIVATION and DIGIPOST_DEMAT_ACTIVATION render the same way.
                        // updateDigiposteActivation sets the title, progress and description
                        // itself.
                        ActivationMode.DIGIPOST_ACTIVATION -> {
                            it.updateDigiposteActivation(success)
                        }

                        // Unlike DIGIPOST_ACTIVATION, this branch fills the fields inline with
                        // deactivation strings instead of delegating to the model.
                        ActivationMode.DIGIPOST_DEACTIVATION -> {
                            it.sectionTitle.title.text.value =
                                it.resourcesRepository.fetchString(
                                    R.string.dematerialization_confirmation_digiposte_deactivation_title
                                )
                            it.infoBox.progressInfoViewData.progress.value =
                                success
                            it.infoBox.description.text.value =
                                if (success) {
                                    it.resourcesRepository.fetchString(
                                        R.string.dematerialization_confirmation_digiposte_deactivation_card_description
                                    )
                                } else {
                                    it.resourcesRepository.fetchString(
                                        R.string.dematerialization_confirmation_description_failure
                                    )
                                }
                        }

                        ActivationMode.DIGIPOST_DEMAT_ACTIVATION -> {
                            it.updateDigiposteActivation(success)
                        }

                        // Same pattern as DEACTIVATION, but with the combined demat-and-Digiposte
                        // deactivation strings.
                        ActivationMode.DIGIPOST_DEMAT_DEACTIVATION -> {
                            it.sectionTitle.title.text.value =
                                it.resourcesRepository.fetchString(
                                    R.string.dematerialization_confirmation_demat_digiposte_deactivation_title
                                )
                            it.infoBox.progressInfoViewData.progress.value =
                                success

                            it.infoBox.description.text.value =
                                if (success) {
                                    it.resourcesRepository.fetchString(
                                        R.string.dematerialization_confirmation_demat_digiposte_deactivation_card_description
                                    )
                                } else {
                                    it.resourcesRepository.fetchString(
                                        R.string.dematerialization_confirmation_description_failure
                                    )
                                }
                        }
                    }
                }
        }
    }

    override fun bindViewModels(binding: ConfirmationFragmentBinding) {
        // The binding receives the whole model, so it reads the values that onViewCreated writes
        // into it.
        binding.setConfirmation(sharedModelConfirmation)
    }
}
