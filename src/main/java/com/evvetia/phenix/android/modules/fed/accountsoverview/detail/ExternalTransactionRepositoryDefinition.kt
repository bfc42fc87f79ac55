/*
 * Supplies DateRangeOperationsRepository by wrapping one scope-resolved dependency in
 * ExternalTransactionsRepository.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.ExternalTransactionsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.DateRangeOperationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExternalTransactionRepositoryDefinition :
    (Scope, ParametersHolder) -> DateRangeOperationsRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): DateRangeOperationsRepository {
        // invoke declares the interface as its result, so the concrete
        // ExternalTransactionsRepository type is visible only inside this definition.
        return ExternalTransactionsRepository(scope.get())
    }
}
