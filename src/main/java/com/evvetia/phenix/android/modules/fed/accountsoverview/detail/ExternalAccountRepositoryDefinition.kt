/*
 * Binds the AccountRepository interface to DetailExternalAccountRepository, built from one
 * dependency resolved in the scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.DetailExternalAccountRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.AccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExternalAccountRepositoryDefinition : (Scope, ParametersHolder) -> AccountRepository {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): AccountRepository {
        // The single get() takes the type it requests from DetailExternalAccountRepository's
        // constructor parameter.
        return DetailExternalAccountRepository(scope.get())
    }
}
