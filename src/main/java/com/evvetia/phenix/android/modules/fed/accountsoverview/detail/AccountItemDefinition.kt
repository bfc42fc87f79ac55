/*
 * Builds an AggregationActionsProvider for Koin, pulling its coordinator and resources repository
 * from the requesting scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.AggregationActionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountItemDefinition : (Scope, ParametersHolder) -> AggregationActionsProvider {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): AggregationActionsProvider {
        // Each scope.get() infers the type it asks for from the named constructor parameter, so a
        // missing registration fails here, at resolution time.
        return AggregationActionsProvider(
            coordinator = scope.get(),
            resourcesRepository = scope.get()
        )
    }
}
