/*
 * Builds the saving common repository from the technical logger and account API client found in
 * the resolving scope; CommonDomainModule registers it as the singleton SavingBalanceRepository.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.modules.fed.savingoverview.common.data.SavingCommonRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonDataRepositoryFactory : Function2<Scope, ParametersHolder, SavingCommonRepository> {
    /**
     * Parameters are ignored; get throws if either dependency is undeclared.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SavingCommonRepository = SavingCommonRepository(
        monitor = scope.get<TechnicalLogger>(),
        distriAccountApi = scope.get<DistriAccountApi>()
    )
}
