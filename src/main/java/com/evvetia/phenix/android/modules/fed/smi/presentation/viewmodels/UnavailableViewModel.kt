/*
 * Builds the whole display state for the SMI unavailable screen once, at construction. The title
 * and description text are fetched from the resource provider, and the icon is set to the
 * offline-unavailable theme attribute. The home button gets a label and a click action. Because
 * the strings are read in property initializers, resourcesRepository must be usable when the view
 * model is created.
 */
package com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule
import com.evvetia.phenix.android.modules.fed.smi.SmiCoordinator
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.axabanque.fr.R

class UnavailableViewModel(
    val smiCoordinator: SmiCoordinator,
    val resourcesRepository: ResourceProvider
) : ViewModel() {
    val unavailableTitle: TextViewData.Implementation = TextViewData.Implementation().apply {
        text.value = resourcesRepository.fetchString(R.string.smi_unavailable_title)
    }

    val unavailableDescription: TextViewData.Implementation = TextViewData.Implementation().apply {
        text.value = resourcesRepository.fetchString(R.string.smi_unavailable_description)
    }
    val offlineIcon = ImageViewData.Implementation().apply {
        drawableResId.value = R.attr.uiIconOfflineUnavailable
    }
    val goHomeButton = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.smi_go_to_home)
        // Performs the same navigation as UnavailableMainClick, inlined so the button works
        // without a separate handler object.
        onClick = {
            smiCoordinator.navigator.navigateWithoutParams(
                SmiModule.Key,
                SmiModule.Target.MAIN
            )
        }
    }
}
