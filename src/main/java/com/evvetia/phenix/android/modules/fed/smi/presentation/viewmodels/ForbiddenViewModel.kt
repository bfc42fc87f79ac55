/*
 * Holds the display state for the forbidden screen: a title, an icon preset to the forbidden theme
 * attribute and a retry button. It also exposes the coordinator and resource provider, which click
 * handlers such as DisconnectClick and MainClick reach through it.
 */
package com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.smi.SmiCoordinator
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.axabanque.fr.R

class ForbiddenViewModel(
    val smiCoordinator: SmiCoordinator,
    val resourcesRepository: ResourceProvider
) : ViewModel() {
    val titleData = TextViewData.Implementation()
    val iconData = ImageViewData.Implementation().apply {
        drawableResId.value = R.attr.uiIconForbidden
    }
    /**
     * No text or click action is set here, unlike the unavailable screen's button.
     */
    val retryButton = ButtonViewData.Basic()
}
