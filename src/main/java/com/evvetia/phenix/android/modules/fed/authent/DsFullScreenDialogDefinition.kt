/*
 * Koin definition object that answers requests for DsFullScreenDialogSharedModel with the scope's
 * BiometryDialogSharedModel.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry.BiometryDialogSharedModel
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the instanciation of the [DsFullScreenDialogSharedModel] instance
 * 
 */
object DsFullScreenDialogDefinition :
    Function2<Scope, ParametersHolder, DsFullScreenDialogSharedModel> {

    /**
     * Returns whatever the scope yields for BiometryDialogSharedModel, so this works only while
     * that model is registered; it is one instance only if that one is registered as shared.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): DsFullScreenDialogSharedModel = scope.get<BiometryDialogSharedModel>()
}
