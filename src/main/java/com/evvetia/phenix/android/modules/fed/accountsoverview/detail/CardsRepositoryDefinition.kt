/*
 * Supplies the OperationsFlowRepository binding by constructing CardRepositoryImpl from two
 * dependencies resolved in the calling scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.CardRepositoryImpl
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsFlowRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardsRepositoryDefinition : (Scope, ParametersHolder) -> OperationsFlowRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): OperationsFlowRepository {
        // The two get() calls are positional, so the types they request follow
        // CardRepositoryImpl's constructor parameter order.
        return CardRepositoryImpl(scope.get(), scope.get())
    }
}
