/*
 * Holds the view data for the update screen and the actions of its two buttons. Continue logs and
 * then navigates to the CONTINUE external target through the coordinator. Store opens a URL that
 * is read from remote config under a key taken from a string resource. The card text and the store
 * button text are filled in by the fragment, so only the continue text is set here.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.functional.update.presentation

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule
import com.evvetia.phenix.android.modules.fed.updatelayer.functional.UpdateCoordinator
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.updateInformationCard.UpdateInformationCardViewData
import com.axabanque.fr.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

internal class UpdateViewModel(
    val resourcesRepository: ResourceProvider,
    private val outgoing: AppLauncher,
    val coordinator: UpdateCoordinator
) : ViewModel() {

    /**
     * Resolved on first access, then shared by the fragment's text lookups and the store click.
     */
    val remoteConfig by lazy { Firebase.remoteConfig }

    val updateInformationCard = UpdateInformationCardViewData()

    val continueButton = ButtonViewData.Basic().apply {
        // This text is the plain resource string and, unlike the other texts, is not looked up in
        // remote config.
        text.value =
            resourcesRepository
                .fetchString(R.string.update_layer_action_continue)
        onClick = {
            coordinator.monitor.logD("Quit update layer")
            coordinator.navigator.navigateWithoutParams(
                UpdateLayerModule.UpdateLayerModuleSource.INSTANCE,
                UpdateLayerModule.UpdateLayerExternalTarget.CONTINUE
            )
        }
    }

    val storeButton = ButtonViewData.Basic().apply {
        // The URL is looked up at click time, so a remote config value activated after the screen
        // opened is the one that is used.
        onClick = {
            val storeUrl = resourcesRepository
                .fetchRequiredString(R.string.update_layer_force_update_store_url)
            outgoing.startIntentOpenUrl(
                mapOf("IOutgoingTechnicalModule.url" to remoteConfig.getString(storeUrl))
            )
        }
    }
}
