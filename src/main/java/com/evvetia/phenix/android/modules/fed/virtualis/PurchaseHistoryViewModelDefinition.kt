/*
 * Koin definition that assembles the purchase history view model from five scope lookups:
 * resources, coordinator, card repository, dispatcher service and technical logger.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardRepository
import com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation.PurchaseHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PurchaseHistoryViewModelDefinition :
    Function2<Scope, ParametersHolder, PurchaseHistoryViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PurchaseHistoryViewModel {
        // Arguments are passed by position, so this order must track the constructor's parameter
        // order; each get fails if the scope has no matching definition.
        return PurchaseHistoryViewModel(scope.get<ResourceProvider>(), scope.get<VirtualisCoordinator>(), scope.get<CardRepository>(), scope.get<IDispatcherService>(), scope.get<TechnicalLogger>())
    }
}
