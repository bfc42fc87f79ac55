/*
 * Koin definition that returns a new FeatureNotAllowedFragment with no arguments on each call,
 * leaving the scope and passed parameters unused.
 */
package com.evvetia.phenix.android.modules.fed.smi

import com.evvetia.phenix.android.modules.fed.smi.presentation.fragments.FeatureNotAllowedFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeatureNotAllowedFragmentFactory : Function2<Scope, ParametersHolder, FeatureNotAllowedFragment> {
    override fun invoke(scope: Scope, holder: ParametersHolder): FeatureNotAllowedFragment {
        return FeatureNotAllowedFragment()
    }
}
