package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyProfileViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each argument is resolved by type from the scope; an unregistered type makes creation fail at
 * runtime.
 */
object MyProfileViewModelDefinition {
    val instance: Scope.(params: ParametersHolder) -> MyProfileViewModel2 = {
        MyProfileViewModel2(
            dispatcherService = get(),
            resourcesRepository = get(),
            myMyProfileItems = get(),
            getUserProfileUseCase = get(),
            myProfileCoordinator = get(),
            configurationRepository = get()
        )
    }
}
