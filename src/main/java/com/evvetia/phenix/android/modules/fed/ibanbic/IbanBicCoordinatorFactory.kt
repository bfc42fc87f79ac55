/*
 * Builds an IbanBicCoordinator by resolving each of its seven constructor dependencies from the
 * Koin scope it is given. The private constructor leaves the shared instance as the only way to
 * use it.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * `IbanBicCoordinator` instance factory with all required dependencies.
 */
internal class IbanBicCoordinatorFactory private constructor() :
    Function2<Scope, ParametersHolder, IbanBicCoordinator> {

    /**
     * Each scope.get() takes its type from the parameter it fills; parametersHolder is never read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IbanBicCoordinator =
        IbanBicCoordinator(
            router = scope.get(),
            dispatcher = scope.get(),
            repository = scope.get(),
            configuration = scope.get(),
            monitor = scope.get(),
            outgoing = scope.get(),
            outgoingUrl = scope.get()
        )

    companion object {
        val instance = IbanBicCoordinatorFactory()
    }
}
