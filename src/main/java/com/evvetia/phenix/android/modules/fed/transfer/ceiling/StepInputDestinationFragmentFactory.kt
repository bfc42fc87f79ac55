/*
 * Creates a TransferCeilingUpdateStepInputDestinationFragment on each call, handing it one
 * dependency resolved from the Koin scope.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepInputDestinationFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepInputDestinationFragmentFactory : (Scope, ParametersHolder) -> TransferCeilingUpdateStepInputDestinationFragment {

    override fun invoke(scope: Scope, params: ParametersHolder): TransferCeilingUpdateStepInputDestinationFragment {
        // This fragment takes a constructor argument, so the platform's default no-argument
        // instantiation cannot build it.
        return TransferCeilingUpdateStepInputDestinationFragment(
            scope.get()
        )
    }

}
