/*
 * Koin definition that exposes the scope's OperationSummaryDialogSharedModel under the
 * DsFullScreenDialogSharedModel type.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScopedDialogSharedModelDefinition :
    Function2<Scope, ParametersHolder, DsFullScreenDialogSharedModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): DsFullScreenDialogSharedModel {
        // The lookup is by concrete class with no qualifier or parameters, so it follows however
        // that class is bound. The cast throws ClassCastException if the resolved model is not a
        // DsFullScreenDialogSharedModel.
        return scope.get(
            clazz = OperationSummaryDialogSharedModel::class,
            qualifier = null,
            parameters = null,
        ) as DsFullScreenDialogSharedModel
    }
}
