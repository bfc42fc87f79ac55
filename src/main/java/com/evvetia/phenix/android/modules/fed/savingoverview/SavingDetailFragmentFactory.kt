/*
 * Creates a new SavingDetailFragment with no arguments on every call, ignoring parameters;
 * DetailModule registers it through Koin's fragment declaration.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views.SavingDetailFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavingDetailFragmentFactory : Function2<Scope, ParametersHolder, SavingDetailFragment> {
    override fun invoke(scope: Scope, params: ParametersHolder): SavingDetailFragment = SavingDetailFragment()
}
