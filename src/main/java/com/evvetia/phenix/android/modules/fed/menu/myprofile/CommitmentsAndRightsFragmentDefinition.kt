/*
 * Supplies a Koin definition lambda that builds a new CommitmentsAndRightsFragment, ignoring both
 * the scope and passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.CommitmentsAndRightsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommitmentsAndRightsFragmentDefinition {
    val instance: Scope.(params: ParametersHolder) -> CommitmentsAndRightsFragment = {
        CommitmentsAndRightsFragment()
    }
}
