package com.evvetia.phenix.android.modules.fed.authent.presentation.biometry

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R

/**
 * Model of the pop-in telling that the fingerprints of the device changed: the button closes it
 * and runs the callback set by the enrolled authentication screen.
 */
class BiometryFingersUpdateViewModel(
    private val resourcesRepository: ResourceProvider
) {

    var callback: () -> Unit = {}

    var dismissCallback: () -> Unit = {}

    val sectionTitleViewData = SectionTitleViewData().apply {
        title.text.value = resourcesRepository.fetchString(R.string.authentication_biometry_fingers_update_title)
    }

    val textData = TextViewData.Implementation().apply {
        text.value = resourcesRepository.fetchString(R.string.authentication_biometry_fingers_update_text)
    }

    val buttonData = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.authentication_biometry_fingers_update_button)
        onClick = {
            dismissCallback()
            callback()
        }
    }
}
