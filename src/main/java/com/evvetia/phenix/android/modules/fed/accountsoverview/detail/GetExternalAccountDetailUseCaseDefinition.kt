/*
 * Builds GetExternalAccountUseCase, resolving its single constructor dependency from the scope
 * passed in.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.GetExternalAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetExternalAccountDetailUseCaseDefinition : (Scope, ParametersHolder) -> GetExternalAccountUseCase {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetExternalAccountUseCase {
        // The parameter type of GetExternalAccountUseCase's constructor decides which binding
        // get() looks up.
        return GetExternalAccountUseCase(scope.get())
    }
}
