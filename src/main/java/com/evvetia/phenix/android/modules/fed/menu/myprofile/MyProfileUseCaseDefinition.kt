/*
 * Builds GetUserProfileUseCaseImpl with its repository resolved by type from the Koin scope;
 * MyProfileModules binds the result as a single MyProfileListener.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.usecase.GetUserProfileUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyProfileUseCaseDefinition {
    val instance: Scope.(params: ParametersHolder) -> GetUserProfileUseCaseImpl = {
        GetUserProfileUseCaseImpl(myProfileRepository = get())
    }
}
