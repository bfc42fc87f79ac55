/*
 * Koin factory that builds an ExternalAccountsRepository from three dependencies resolved in the
 * current scope, ignoring the parameters passed at lookup.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.overview.data.repositories.ExternalAccountsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ExternalAccountRepositoryFactory: Scope.(ParametersHolder) -> ExternalAccountsRepository = {
    ExternalAccountsRepository(
        this.get(),
        this.get(),
        this.get()
    )
}
