package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces MyProfileViewModel, not MyProfileFragmentViewModel, with only two arguments resolved from the
 * scope.
 */
object CommitmentsViewModelDefinition {
    val instance: Scope.(params: ParametersHolder) -> MyProfileViewModel = {
        MyProfileViewModel(
            resourcesRepository = get(),
            myMyProfileItems = get()
        )
    }
}
