/*
 * Returns a new TransferCeilingUpdateDialogFragment on every call, taking nothing from the scope
 * or the parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateDialogFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CeilingUpdateFragmentFactory : (Scope, ParametersHolder) -> TransferCeilingUpdateDialogFragment {

    override fun invoke(scope: Scope, params: ParametersHolder): TransferCeilingUpdateDialogFragment {
        // The no-argument constructor lets Android recreate this fragment itself when it restores
        // state.
        return TransferCeilingUpdateDialogFragment()
    }

}
