/*
 * Koin factory lambda that builds an AlertDialogCopyVirtualCardModel, taking its resources
 * repository from the calling scope by its declared type.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogcopy.AlertDialogCopyVirtualCardModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AlertDialogCopyProvider : Scope.(ParametersHolder) -> AlertDialogCopyVirtualCardModel = {
        AlertDialogCopyVirtualCardModel(resourcesRepository = get())
}
