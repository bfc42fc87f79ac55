/*
 * Creates a fresh ExternalAccountDetailFragment on every invocation, with no lookups in the scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views.ExternalAccountDetailFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExternalAccountDetailFragmentDefinition : (Scope, ParametersHolder) -> ExternalAccountDetailFragment {
    override fun invoke(scope: Scope, holder: ParametersHolder): ExternalAccountDetailFragment {
        // The framework recreates fragments through their no-argument constructor, so nothing is
        // passed in here that would be lost on recreation.
        return ExternalAccountDetailFragment()
    }
}
