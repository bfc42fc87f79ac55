/*
 * Koin factory lambda that builds a VirtualCardsRepository from the virtual-card API, the
 * operationSensitive dependency, the monitor and the API error handler, each resolved in the
 * calling scope.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.common.data.VirtualCardsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val VirtualisDataSourceProvider : Scope.(ParametersHolder) -> VirtualCardsRepository = {
        VirtualCardsRepository(
                virtualCardApi = get(),
                operationSensitive = get(),
                monitor = get(),
                apiErrorHandler = get()
        )
}
