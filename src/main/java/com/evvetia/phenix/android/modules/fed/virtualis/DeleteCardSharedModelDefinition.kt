/*
 * Koin definition building the delete-card shared model, passing the ResourceProvider fetched from
 * the scope as its named resources argument; injection parameters are not consulted.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogdelete.DeleteCardSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteCardSharedModelDefinition : Function2<Scope, ParametersHolder, DeleteCardSharedModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeleteCardSharedModel {
        return DeleteCardSharedModel(
            resources = scope.get<ResourceProvider>()
        )
    }
}
