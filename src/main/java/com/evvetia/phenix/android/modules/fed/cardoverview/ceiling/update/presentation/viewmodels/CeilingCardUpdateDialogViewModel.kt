package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.CardOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments.CeilingCardUpdateStepSummaryFragment
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class CeilingCardUpdateDialogViewModel constructor(
    private val resourcesRepository: ResourceProvider,
    private val coordinator: CardOverviewCoordinator
) : ViewModel(), KoinComponent {

    /**
     * Texts are fetched once, when the view model is built.
     */
    val alertDialogViewData = AlertDialogCustomViewData().apply {
        header.text.setValue(resourcesRepository.fetchString(R.string.card_overview_ceiling_update_popin_title))
        body.text.setValue(resourcesRepository.fetchString(R.string.card_overview_ceiling_update_dialog_body))
        secondaryButton.apply {
            text.setValue(resourcesRepository.fetchString(R.string.card_overview_ceiling_update_dialog_first_button))
            // The card id is read before the shared scope is closed, because the model is gone
            // once the scope closes.
            onClick = {
                dismiss()
                coordinator.openCeilingCard(getSharedModel().getSharedCardId())
                getSharedModelScope().close()
            }
        }
        primaryButton.apply {
            text.setValue(resourcesRepository.fetchString(R.string.card_overview_ceiling_update_dialog_second_button))
            // The shared scope stays open here so the summary step still finds the same shared
            // model.
            onClick = {
                dismiss()
                coordinator.router.show(
                    CeilingCardUpdateStepSummaryFragment::class.java,
                    mapOf(
                        CardOverviewModuleCatalog.Params.CARD_ID to getSharedModel().getSharedCardId()
                    )
                )
            }
        }
    }

    /**
     * Set by load(); a button tap before load() throws UninitializedPropertyAccessException.
     */
    private lateinit var dismiss: () -> Unit

    private fun getSharedModel(): CeilingCardUpdateSharedModel {
        return getSharedModelScope().get()
    }

    /**
     * The fixed scope id makes every caller share one scope; after close() the next call creates a
     * fresh, empty one.
     */
    private fun getSharedModelScope(): Scope {
        return getKoin().getOrCreateScope(
            "CeilingCardUpdateSharedModel.SCOPE_ID",
            named<CeilingCardUpdateSharedModel>()
        )
    }

    fun load(dismiss: () -> Unit) {
        this.dismiss = dismiss
    }
}
