/*
 * Produces a new TransferCeilingUpdateStepSummaryFragment on each call without consulting the
 * scope or the parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepSummaryFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepSummaryFragmentFactory : (Scope, ParametersHolder) -> TransferCeilingUpdateStepSummaryFragment {

    override fun invoke(scope: Scope, params: ParametersHolder): TransferCeilingUpdateStepSummaryFragment {
        // The object keeps no state, so one registration can be called any number of times.
        return TransferCeilingUpdateStepSummaryFragment()
    }

}
