/*
 * Returns a new TransferCeilingUpdateStepInputFragment each time it is invoked, reading nothing
 * from the scope or the parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepInputFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepInputFragmentFactory : (Scope, ParametersHolder) -> TransferCeilingUpdateStepInputFragment {

    override fun invoke(scope: Scope, params: ParametersHolder): TransferCeilingUpdateStepInputFragment {
        // Every call yields a separate instance, so callers never share one fragment object.
        return TransferCeilingUpdateStepInputFragment()
    }

}
