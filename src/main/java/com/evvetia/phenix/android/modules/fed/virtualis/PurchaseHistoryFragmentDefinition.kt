/*
 * Koin definition returning a new PurchaseHistoryFragment per call, built with no constructor
 * arguments, so the fragment receives nothing from the scope here.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation.PurchaseHistoryFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PurchaseHistoryFragmentDefinition :
    Function2<Scope, ParametersHolder, PurchaseHistoryFragment> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PurchaseHistoryFragment {
        return PurchaseHistoryFragment()
    }
}
