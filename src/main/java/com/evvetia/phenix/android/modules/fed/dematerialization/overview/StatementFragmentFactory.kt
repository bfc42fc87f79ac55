package com.evvetia.phenix.android.modules.fed.dematerialization.overview

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationStatementFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fragment injection factory for [DematerializationStatementFragment]
 */
val StatementFragmentFactory: Scope.(ParametersHolder) -> DematerializationStatementFragment = {
    DematerializationStatementFragment()
}
