/*
 * Koin definition that returns a new CreateCreditBeneficiaryFragment on each call, using neither
 * the scope nor the parameters, so every request gets a fresh fragment.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary

import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation.CreateCreditBeneficiaryFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreateCreditBeneficiaryFragmentFactory : (Scope, ParametersHolder) -> CreateCreditBeneficiaryFragment {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateCreditBeneficiaryFragment =
            CreateCreditBeneficiaryFragment()
}
