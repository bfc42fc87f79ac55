/*
 * Koin definition that builds SelectCreditAccountViewModel from seven dependencies: the credit
 * account repository, dispatchers, resources, transfer state source, transfer coordinator,
 * technical logger and transfer configuration.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStateSource
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.domain.CreditAccountRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.SelectCreditAccountViewModel
import org.koin.core.definition.Definition

/**
 * The repository is requested as CreditAccountRepository rather than SelectCreditRepository, so
 * this lambda gets whatever definition the container holds for that type, and the arguments follow
 * the constructor's positional order.
 */
val selectCreditAccountViewModelDefinition: Definition<SelectCreditAccountViewModel> =
    {
        SelectCreditAccountViewModel(
            get<CreditAccountRepository>(),
            get<IDispatcherService>(),
            get<ResourceProvider>(),
            get<TransferStateSource>(),
            get<TransferCoordinator>(),
            get<TechnicalLogger>(),
            get<TransferConfiguration>()
        )
    }
