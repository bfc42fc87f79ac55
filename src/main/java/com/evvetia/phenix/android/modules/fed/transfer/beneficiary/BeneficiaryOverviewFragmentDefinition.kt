/*
 * Creates the beneficiary overview fragment, always bound to the OVERVIEW screen.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BeneficiaryOverviewFragmentDefinition : (Scope, ParametersHolder) -> BeneficiaryOverviewFragment {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BeneficiaryOverviewFragment {
        // Neither the scope nor the parameters are read, so every call returns a new fragment with
        // the same fixed screen.
        return BeneficiaryOverviewFragment(screen = BeneficiaryScreen.OVERVIEW)
    }
}
