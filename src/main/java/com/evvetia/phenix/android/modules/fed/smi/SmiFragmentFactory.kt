/*
 * Koin definition that returns a new SmiFragment with no arguments on each call, ignoring both the
 * scope and the passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.smi

import com.evvetia.phenix.android.modules.fed.smi.presentation.fragments.SmiFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SmiFragmentFactory : Function2<Scope, ParametersHolder, SmiFragment> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SmiFragment {
        return SmiFragment()
    }
}
