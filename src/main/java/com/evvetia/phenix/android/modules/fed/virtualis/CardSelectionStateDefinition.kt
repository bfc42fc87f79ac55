/*
 * Koin definition that constructs a fresh CardSelectionState on each invocation, ignoring both the
 * scope and the parameters holder.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardSelectionState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardSelectionStateDefinition : Function2<Scope, ParametersHolder, CardSelectionState> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardSelectionState {
        return CardSelectionState()
    }
}
