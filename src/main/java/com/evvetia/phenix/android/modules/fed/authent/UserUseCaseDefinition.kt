/*
 * Koin definition object that builds an EnrolledUsersMenu from the scope and ignores any passed
 * parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersMenu
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Defines the instanciation of the [EnrolledUsersMenu] instance */
object UserUseCaseDefinition :
    Function2<Scope, ParametersHolder, EnrolledUsersMenu> {

    /**
     * Only resourcesRepository is resolved, by the parameter's type.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): EnrolledUsersMenu = EnrolledUsersMenu(resourcesRepository = scope.get())
}
