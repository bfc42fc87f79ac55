/*
 * Builds an IbanBicModuleEntry whose only dependency, the coordinator, is resolved from the given
 * Koin scope. The private constructor leaves the shared instance as the only way to use it.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * `IbanBicModuleEntry` instance factory with all required dependencies.
 */
internal class IbanBicEntryFactory private constructor() :
    Function2<Scope, ParametersHolder, IbanBicModuleEntry> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IbanBicModuleEntry =
        IbanBicModuleEntry(coordinator = scope.get())


    companion object {
        val instance = IbanBicEntryFactory()
    }
}
