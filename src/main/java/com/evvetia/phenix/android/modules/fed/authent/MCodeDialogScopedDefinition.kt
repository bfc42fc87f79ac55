/*
 * Creates nothing new: it fetches the MCodeDialogSharedModel from the scope and returns it cast to
 * DsFullScreenDialogSharedModel, so whatever the scope holds for the first type is also offered as
 * the second.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogSharedModel
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MCodeDialogScopedDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ -> scope.get<MCodeDialogSharedModel>() as DsFullScreenDialogSharedModel
    }
}
