/*
 * Koin definition lambda creating a new MyProfileFragment on every invocation, using no
 * constructor arguments or parameters.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.MyProfileFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyProfileFragmentDefinition {
    val instance: Scope.(params: ParametersHolder) -> MyProfileFragment = {
        MyProfileFragment()
    }
}
