/*
 * Builds SummaryRepositoryImpl for Koin, resolving its TechnicalLogger and TransferControllerApi
 * from the scope. SummaryModule binds the result to SummaryRepository, so consumers must request
 * the interface type.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary

import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.data.SummaryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton not accepting parameters
 */
internal object SummaryRepositoryDefinition : Function2<Scope, ParametersHolder, SummaryRepositoryImpl> {
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): SummaryRepositoryImpl = SummaryRepositoryImpl(
            monitor = scope.get(),
            transferControllerApi = scope.get()
    )
}
