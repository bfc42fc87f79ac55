/*
 * Constructs ReconciliationRepository from three dependencies resolved in the given scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.data.ReconciliationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReconciliationRepositoryDefinition : (Scope, ParametersHolder) -> ReconciliationRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReconciliationRepository {
        // The three positional get() calls take their types from ReconciliationRepository's
        // constructor, in its parameter order.
        return ReconciliationRepository(scope.get(), scope.get(), scope.get())
    }
}
