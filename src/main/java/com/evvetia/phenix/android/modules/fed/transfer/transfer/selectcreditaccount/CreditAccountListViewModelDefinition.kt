/*
 * Koin definition that builds a CreditAccountListViewModel from resources, dispatchers and the
 * transfer coordinator, each resolved with get in the scope that runs the lambda.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditAccountListViewModel
import org.koin.core.definition.Definition

/**
 * The arguments are passed by position in the constructor's order, and any get whose type has no
 * reachable definition throws when the lambda runs.
 */
val creditAccountListViewModelDefinition: Definition<CreditAccountListViewModel> =
    {
        CreditAccountListViewModel(
            get<ResourceProvider>(),
            get<IDispatcherService>(),
            get<TransferCoordinator>()
        )
    }
