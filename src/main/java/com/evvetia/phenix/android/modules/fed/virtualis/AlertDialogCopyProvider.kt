package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogcopy.AlertDialogCopy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a dialog helper whose only dependency is the resource provider from the scope.
 */
val AlertDialogCopyProvider : Scope.(ParametersHolder) -> AlertDialogCopy = {
        AlertDialogCopy(resourceProvider = get())
}
