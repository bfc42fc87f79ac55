/*
 * Builds an IbanBicFragmentViewModel by resolving six dependencies, including the coordinator and
 * repository, from the given Koin scope. The private constructor leaves the shared instance as the
 * only way to use it.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.phenix.android.modules.fed.ibanbic.presentation.IbanBicFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * `IbanBicFragmentViewModel` instance factory with all required dependencies.
 */
internal class IbanBicViewModelFactory private constructor() :
    Function2<Scope, ParametersHolder, IbanBicFragmentViewModel> {

    /**
     * The coordinator and repository come from the same scope as the ones the module entry uses,
     * so which instance each gets depends on how those types are bound.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): IbanBicFragmentViewModel =
        IbanBicFragmentViewModel(
            resourceRepository = scope.get(),
            dispatcher = scope.get(),
            monitor = scope.get(),
            coordinator = scope.get(),
            ibanBicConfiguration = scope.get(),
            repository = scope.get()

        )

    companion object {
        val instance = IbanBicViewModelFactory()
    }
}
