/*
 * Binds SavingBalanceRepository to one lazily created SavingCommonRepository from
 * CommonDataRepositoryFactory; only the interface type is registered, so requests must use it.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingBalanceRepository
import org.koin.core.module.Module

internal object CommonDomainModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            single<SavingBalanceRepository>(definition = CommonDataRepositoryFactory)
        }
    }
}
