/*
 * Koin definition producing a CardListState with no arguments; neither the scope nor the
 * parameters are read.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardListState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardListStateDefinition : Function2<Scope, ParametersHolder, CardListState> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardListState {
        return CardListState()
    }
}
