package com.evvetia.phenix.android.modules.fed.dematerialization.overview

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationContractFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fragment injection factory for [DematerializationContractFragment]
 */
val ContractFragmentFactory: Scope.(ParametersHolder) -> DematerializationContractFragment = {
    DematerializationContractFragment()
}
