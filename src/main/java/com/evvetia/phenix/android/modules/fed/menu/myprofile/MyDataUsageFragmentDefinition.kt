/*
 * Supplies a Koin definition lambda creating a fresh MyDataUsageFragment with no constructor
 * arguments; passed parameters go unused.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.MyDataUsageFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyDataUsageFragmentDefinition {
    val instance: Scope.(params: ParametersHolder) -> MyDataUsageFragment = {
        MyDataUsageFragment()
    }
}
