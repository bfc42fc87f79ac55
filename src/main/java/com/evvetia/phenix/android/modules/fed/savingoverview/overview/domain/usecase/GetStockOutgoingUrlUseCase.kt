/*
 * Supplies the outgoing URL configured for the trading-appointment saving action. It returns
 * Success with that item, or an empty Failure when the catalog configuration has none.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.usecase

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.OutgoingUrlSource

class GetStockOutgoingUrlUseCase(
    private val resourcesRepository: ResourceProvider,
    private val configurationRepository: CatalogModule.ConfigurationProvider
) : OutgoingUrlSource {

    override suspend fun produce(): Result<OutgoingUrl.OutgoingUrlItem> {
        // The lookup key is fixed, so every call asks the configuration for the same action.
        return configurationRepository.findOutgoingUrl(CatalogModule.SavingAction.TRADING_APPOINTMENT)?.let {
            Result.Success(it)
        } ?: Result.Failure()
    }
}
