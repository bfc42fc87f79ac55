package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.phenix.android.modules.fed.ibanbic.data.IbanBicRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * `IbanBicRepositoryImpl` instance factory with all required dependencies.
 */
internal class IbanBicRepositoryFactory private constructor() :
    Function2<Scope, ParametersHolder, IbanBicRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IbanBicRepositoryImpl =
        IbanBicRepositoryImpl(
            monitor = scope.get(),
            sensitiveApiClient = scope.get(),
            comptesApi = scope.get(),
            ribApi = scope.get(),
            pdfApi = scope.get(),
            fileWriter = scope.get(),
            distriSavingApi = scope.get()
        )

    companion object {
        val instance = IbanBicRepositoryFactory()
    }
}
