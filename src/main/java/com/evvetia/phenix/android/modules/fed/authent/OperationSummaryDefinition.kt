/*
 * Koin definition that builds an OperationSummaryDialogSharedModel. It resolves a resources
 * repository and a coordinator from the scope by their inferred types and does not read call
 * parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OperationSummaryDefinition : Function2<Scope, ParametersHolder, OperationSummaryDialogSharedModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): OperationSummaryDialogSharedModel {
        return OperationSummaryDialogSharedModel(
            resourcesRepository = scope.get(),
            coordinator = scope.get()
        )
    }
}
