/*
 * Builds an IbanBicRepositoryImpl by resolving its seven collaborators, from logger to savings
 * API, from the given Koin scope. The private constructor leaves the shared instance as the only
 * way to use it.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.phenix.android.modules.fed.ibanbic.data.IbanBicRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * `IbanBicRepositoryImpl` instance factory with all required dependencies.
 */
internal class IbanBicRepositoryFactory private constructor() :
    Function2<Scope, ParametersHolder, IbanBicRepositoryImpl> {

    /**
     * Each dependency is resolved by the type of the parameter it fills. The parameters holder is
     * not read, so callers cannot override any of them.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IbanBicRepositoryImpl =
        IbanBicRepositoryImpl(
            logger = scope.get(),
            sensitiveOperation = scope.get(),
            accountsApi = scope.get(),
            ribApi = scope.get(),
            pdfApi = scope.get(),
            fileManagerCache = scope.get(),
            distriSavingApi = scope.get()
        )

    companion object {
        val instance = IbanBicRepositoryFactory()
    }
}
