/*
 * Registers Koin singletons for this feature: UpcomingRepository bound as the
 * TransactionsRepository, and GetTotalUpcomingUseCase, whose get() argument Koin resolves to that
 * same repository instance.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.common

import com.evvetia.phenix.android.modules.fed.accountsoverview.common.data.UpcomingRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.common.domain.GetTotalUpcomingUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.common.domain.TransactionsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

internal val modules = listOf<Module>(
    module {
        single<TransactionsRepository> { UpcomingRepository(get()) }
        single { GetTotalUpcomingUseCase(get()) }
    }
)
