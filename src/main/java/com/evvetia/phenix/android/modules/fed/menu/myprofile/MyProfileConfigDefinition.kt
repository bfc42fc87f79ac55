/*
 * Builds MyProfileConfig by resolving its router, outgoing URL and menu provider by type from the
 * Koin scope.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyProfileConfigDefinition {
    val instance: Scope.(params: ParametersHolder) -> MyProfileConfig = {
        MyProfileConfig(router = get(), outgoingUrl = get(), configurationRepository = get())
    }
}
