/*
 * Builds the view data for the handle-devices screen once, at construction: an info text, a button
 * and a clickable phone image. Strings come from the resource provider. Both click handlers act
 * through the AuthenticationCoordinator: the button opens a configured outgoing URL and the image
 * starts a phone call.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationCoordinator
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.axabanque.fr.R

class HandleDevicesViewModel(
    private val resourcesRepository: ResourceProvider,
    private val coordinator: AuthenticationCoordinator
) : ViewModel() {

    val infoText: MutableLiveData<String>
    val button: ButtonViewData.Basic
    val phoneImage: ImageViewData.ClickableImplementation

    init {
        infoText = MutableLiveData()
        // The website string is fetched first and passed as the format argument of the info text.
        infoText.value = resourcesRepository.fetchString(
            R.string.authentication_handle_enrolled_device_info,
            resourcesRepository.fetchString(R.string.authentication_handle_enrolled_device_info_website)
        )

        button = ButtonViewData.Basic().apply {
            text.value =
                resourcesRepository.fetchString(R.string.authentication_handle_enrolled_device_button)
            // When the configuration has no URL for HANDLE_ENROLLED_DEVICE, nothing is opened and
            // an error is logged instead.
            onClick = {
                coordinator.configurationRepository.findOutgoingUrl(FunctionalCatalogModules.ModuleKey.HANDLE_ENROLLED_DEVICE)
                    ?.let {
                        coordinator.outgoingUrl.openUrl(it)
                    } ?: QuickMonitorLogging.logE("Can't get url configuration for HANDLE_ENROLLED_DEVICE")
            }
            // This URL is stored on the button's view data; the click handler above does not read
            // it.
            url.value =
                resourcesRepository.fetchString(R.string.authentication_open_account_url)
        }

        phoneImage = ImageViewData.ClickableImplementation().apply {
            // A theme attribute id is stored here, not a drawable id.
            drawableResId.value = R.attr.uiImagePhoneNumber
            drawableContentDescription.value = resourcesRepository.fetchRequiredString(
                R.string.authentication_accessibility_handle_enrolled_device_cristal_number
            )
            // The number is read from resources on every click and passed in a map under the key
            // IOutgoingTechnicalModule.phoneNumber.
            onClick = {
                coordinator.outgoing.startIntentCallPhoneNumber(
                    mapOf(
                        "IOutgoingTechnicalModule.phoneNumber" to resourcesRepository.fetchRequiredString(
                            R.string.authentication_handle_enrolled_device_cristal_number
                        )
                    )
                )
            }
        }
    }
}
