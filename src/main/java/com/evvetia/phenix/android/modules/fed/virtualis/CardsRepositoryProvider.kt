/*
 * Koin factory lambda that builds a RealCardsRepository from the real-card API, virtual-card API
 * and monitor found in the calling scope.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.common.data.RealCardsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CardsRepositoryProvider: Scope.(ParametersHolder) -> RealCardsRepository = {
       RealCardsRepository(
           realCardApi = get(),
           virtualCardApi = get(),
           monitor = get()
       )
}
