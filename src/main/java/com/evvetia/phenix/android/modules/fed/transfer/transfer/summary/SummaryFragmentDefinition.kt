/*
 * Supplies Koin with a factory function that builds a new SummaryFragment on each call, ignoring
 * both the scope and any passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary

import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.presentation.SummaryFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SummaryFragmentDefinition : Function2<Scope, ParametersHolder, SummaryFragment> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SummaryFragment =
            SummaryFragment()
}
