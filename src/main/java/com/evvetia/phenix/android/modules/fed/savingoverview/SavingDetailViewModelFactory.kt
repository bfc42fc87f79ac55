/*
 * Builds the saving detail view model from seven dependencies resolved in the calling scope. The
 * balance and detail repositories are the singletons that CommonDomainModule and DetailModule
 * bind, so every detail view model shares them, while the configuration is read once per creation.
 * A missing definition for any of these types makes get throw and creation fails.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingBalanceRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.repositories.SavingDetailRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.SavingDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the other factories in this package it is public, so code outside the module can
 * reference it directly.
 */
object SavingDetailViewModelFactory : Function2<Scope, ParametersHolder, SavingDetailViewModel> {
    /**
     * getConfiguration() runs here, so the view model keeps the catalog value from creation time, not the
     * provider. Registered via viewModel(), one instance is kept per ViewModelStoreOwner.
     * Parameters are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SavingDetailViewModel = SavingDetailViewModel(
        monitor = scope.get<TechnicalLogger>(),
        coordinator = scope.get<SavingOverviewCoordinator>(),
        savingCommonRepository = scope.get<SavingBalanceRepository>(),
        savingDetailRepository = scope.get<SavingDetailRepository>(),
        resourcesRepository = scope.get<ResourceProvider>(),
        dispatcherService = scope.get<IDispatcherService>(),
        savingOverviewConfiguration = scope.get<CatalogModule.ConfigurationProvider>().getConfiguration()
    )
}
