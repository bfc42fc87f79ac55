/*
 * Builds ManageExpenseRepositoryImpl with its gestionDesDebitsPrevusApi and monitor taken from the
 * scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.ManageExpenseRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared result is the concrete ManageExpenseRepositoryImpl, not an interface type.
 */
object ScheduledDebitsRepositoryDefinition : (Scope, ParametersHolder) -> ManageExpenseRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): ManageExpenseRepositoryImpl {
        // Each named get() resolves when invoke runs and fails if no binding exists for that
        // parameter's type.
        return ManageExpenseRepositoryImpl(
            gestionDesDebitsPrevusApi = scope.get(),
            monitor = scope.get()
        )
    }
}
