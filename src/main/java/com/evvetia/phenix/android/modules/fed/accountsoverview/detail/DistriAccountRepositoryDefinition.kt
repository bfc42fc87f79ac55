/*
 * Maps the DetailRepository abstraction to a DetailAccountRepository built from two scope-resolved
 * dependencies.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.DetailAccountRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.DetailRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements the plain function type (Scope, ParametersHolder) -> T, which fits where Koin expects
 * a definition lambda with a Scope receiver.
 */
object DistriAccountRepositoryDefinition : (Scope, ParametersHolder) -> DetailRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): DetailRepository {
        return DetailAccountRepository(scope.get(), scope.get())
    }
}
