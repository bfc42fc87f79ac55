/*
 * Builds the saving detail repository from a logger and three API clients taken from the resolving
 * scope. DetailModule binds the result as the singleton SavingDetailRepository, so this runs once,
 * on the first request for that interface.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.distridonation.api.ContractsControllerApi
import com.evvetia.phenix.android.core.api.data.distrisaving.api.DistriSavingApi
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.data.repositories.SavingDetailRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared type is the implementation, but registration exposes only SavingDetailRepository,
 * so asking Koin for SavingDetailRepositoryImpl fails.
 */
internal object DetailRepositoryFactory : Function2<Scope, ParametersHolder, SavingDetailRepositoryImpl> {
    /**
     * donationContractApi is filled from ContractsControllerApi. All four clients must be declared
     * in another loaded module.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SavingDetailRepositoryImpl = SavingDetailRepositoryImpl(
        monitor = scope.get<TechnicalLogger>(),
        distriAccountApi = scope.get<DistriAccountApi>(),
        distriSavingApi = scope.get<DistriSavingApi>(),
        donationContractApi = scope.get<ContractsControllerApi>()
    )
}
