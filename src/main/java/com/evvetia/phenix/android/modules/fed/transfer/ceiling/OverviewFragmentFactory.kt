/*
 * Returns a new TransferCeilingOverviewFragment on each call, using neither the scope nor the
 * parameters it is given.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OverviewFragmentFactory : (Scope, ParametersHolder) -> TransferCeilingOverviewFragment {

    override fun invoke(scope: Scope, params: ParametersHolder): TransferCeilingOverviewFragment {
        // The fragment is built with no arguments, so nothing here depends on what the scope
        // holds.
        return TransferCeilingOverviewFragment()
    }

}
