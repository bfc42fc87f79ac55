/*
 * Builds MyProfileFragmentViewModel from six dependencies resolved by type from the Koin scope;
 * registered as a factory, each request yields a new view model while dependencies declared as
 * singles are shared.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyProfileFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyProfileViewModelDefinition {
    val instance: Scope.(params: ParametersHolder) -> MyProfileFragmentViewModel = {
        MyProfileFragmentViewModel(
            dispatcherService = get(),
            resourcesRepository = get(),
            myMyProfileItems = get(),
            getUserProfileUseCase = get(),
            myProfileCoordinator = get(),
            configurationRepository = get()
        )
    }
}
