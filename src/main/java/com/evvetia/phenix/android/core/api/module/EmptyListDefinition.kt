package com.evvetia.phenix.android.core.api.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Empty list definition.
 * Permit to return an empty list of typed objects [by types].
 *
 * @return an [emptyList]
 */
object EmptyListDefinition : Function2<Scope, ParametersHolder, List<Nothing>> {

    /**
     * List<Nothing> is a subtype of every List<T>, so one definition serves any element type.
     */
    override fun invoke(doDestinationScope: Scope, doDefinitionParameters: ParametersHolder ): List<Nothing> {
        return emptyList()
    }
}
