/*
 * Returns a new TransferCeilingUpdateStepValidateFragment on every call and leaves the scope and
 * parameters it receives untouched.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepValidateFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepValidateFragmentFactory : (Scope, ParametersHolder) -> TransferCeilingUpdateStepValidateFragment {

    override fun invoke(scope: Scope, params: ParametersHolder): TransferCeilingUpdateStepValidateFragment {
        // The no-argument constructor lets Android recreate this fragment after a configuration
        // change or a process restart.
        return TransferCeilingUpdateStepValidateFragment()
    }

}
