/*
 * Builds a MyProfileCoordinatorViewModel from three dependencies resolved by type from the calling
 * Koin scope; the call throws if any of them is unregistered.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyProfileCoordinatorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataUsageViewModelDefinition {
    val instance: Scope.(params: ParametersHolder) -> MyProfileCoordinatorViewModel = {
        MyProfileCoordinatorViewModel(
            resourcesRepository = get(),
            myMyProfileItems = get(),
            coordinator = get()
        )
    }
}
