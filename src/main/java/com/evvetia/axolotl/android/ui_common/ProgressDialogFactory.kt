/*
 * Koin definition function that builds a ProgressDialogViewModel with the scope's TechnicalLogger.
 */
package com.evvetia.axolotl.android.ui_common

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressDialogFactory : (Scope, ParametersHolder) -> ProgressDialogViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ProgressDialogViewModel {
        // Definition parameters are ignored; only the logger is resolved from the scope.
        return ProgressDialogViewModel(scope.get<TechnicalLogger>())
    }

}
