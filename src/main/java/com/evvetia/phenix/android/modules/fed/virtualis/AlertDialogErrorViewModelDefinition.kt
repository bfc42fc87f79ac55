/*
 * Koin definition that builds the error alert dialog view model, resolving its resource provider
 * and coordinator from the injection scope passed in; the parameters holder goes unused.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.alertdialogerror.AlertDialogErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AlertDialogErrorViewModelDefinition :
    Function2<Scope, ParametersHolder, AlertDialogErrorViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AlertDialogErrorViewModel {
        return AlertDialogErrorViewModel(scope.get<ResourceProvider>(), scope.get<VirtualisCoordinator>())
    }
}
