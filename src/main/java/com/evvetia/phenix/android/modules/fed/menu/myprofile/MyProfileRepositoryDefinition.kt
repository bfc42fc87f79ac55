/*
 * Builds the repository implementation from two API clients resolved by type from the Koin scope;
 * MyProfileModules registers it as a single MyProfileRepository.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.data.repository.MyProfileRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyProfileRepositoryDefinition {
    val instance: Scope.(params: ParametersHolder) -> MyProfileRepositoryImpl = {
        MyProfileRepositoryImpl(
            servauApi = get(),
            clientsAPIPublicV2Api = get()
        )
    }
}
