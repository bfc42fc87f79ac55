/*
 * Koin definition object that builds a BiometryDialogSharedModel from the scope and ignores any
 * passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry.BiometryDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the instanciation of the [BiometryDialogSharedModel] instance
 * 
 */
internal object BiometryDialogModelDefinition :
    Function2<Scope, ParametersHolder, BiometryDialogSharedModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): BiometryDialogSharedModel {
        // Both positional scope.get() calls infer their types from the constructor's parameter
        // types.
        return BiometryDialogSharedModel(scope.get(), scope.get())
    }
}
