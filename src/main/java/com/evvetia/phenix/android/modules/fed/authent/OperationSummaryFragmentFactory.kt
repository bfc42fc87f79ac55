/*
 * Returns a new OperationSummaryDialog on each call, built with no constructor arguments, so the
 * scope contributes nothing to it here.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OperationSummaryFragmentFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return OperationSummaryDialog()
    }
}
