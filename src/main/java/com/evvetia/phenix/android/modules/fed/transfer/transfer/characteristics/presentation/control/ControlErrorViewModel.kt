/*
 * Holds the dialog's view data and exposes the resources, transfer configuration and coordinator
 * that the fragment and the click listeners read. Because a ViewModel outlives fragment
 * recreation, viewData and its header persist, while onViewCreated rewrites the buttons and body.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData
import com.axabanque.fr.R

/**
 * Manages the instance state for [ControlErrorDialogFragment]
 */
internal class ControlErrorViewModel(
    val resourcesRepository: ResourceProvider,
    val configuration: TransferConfiguration,
    val coordinator: TransferCoordinator
) : ViewModel() {

    val viewData: AlertDialogCustomViewData = AlertDialogCustomViewData()

    init {
        this.viewData.apply {
            // The header is the same for every error code, so it is set once here; postValue
            // delivers it asynchronously to observers.
            header.text.postValue(
                resourcesRepository.fetchString(R.string.transfer_characteristics_alert_control_header)
            )
        }
    }
}
