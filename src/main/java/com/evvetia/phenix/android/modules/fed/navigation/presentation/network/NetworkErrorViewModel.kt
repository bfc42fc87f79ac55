/*
 * Holds the data for a network error screen: a single button whose label comes from the resource
 * provider and whose click closes the current activity's task.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.network

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.axabanque.fr.R

class NetworkErrorViewModel(
    val activityHolder: ActivityHolder,
    val resourceRepository: ResourceProvider
) : ViewModel() {

    val retryButton = ButtonViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.network_error_button)
        // When the holder has no activity, the click only writes a debug log and nothing is
        // closed.
        onClick = {
            activityHolder.getActivity()?.finishAndRemoveTask() ?: kotlin.run {
                QuickMonitorLogging.logD("Activity is not initialize")
            }
        }
    }
}
