/*
 * Koin factory lambda that builds a new ActiveNumbersFragment each time it runs, ignoring the
 * scope and parameters.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation.ActiveNumbersFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ActiveNumbersFragmentProvider : Scope.(ParametersHolder) -> ActiveNumbersFragment = {
    ActiveNumbersFragment()
}
