/*
 * Koin definition object that builds an EnrolledMcodeViewModel from the scope and ignores any
 * passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledMcodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the instanciation of the [EnrolledMcodeViewModel] instance
 *
 */
object ResourcesUseCaseDefinition :
    Function2<Scope, ParametersHolder, EnrolledMcodeViewModel> {

    /**
     * Its only dependency, resourcesRepository, is resolved by the parameter's type.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): EnrolledMcodeViewModel = EnrolledMcodeViewModel(resourcesRepository = scope.get())
}
