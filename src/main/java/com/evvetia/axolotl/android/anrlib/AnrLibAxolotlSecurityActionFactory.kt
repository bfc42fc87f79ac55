/*
 * Koin definition function that builds an AnrLibAxolotlSecurityAction from six dependencies, each
 * resolved from the scope by the type inferred from its constructor position; parameters are
 * unused.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlSecurityAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnrLibAxolotlSecurityActionFactory : (Scope, ParametersHolder) -> AnrLibAxolotlSecurityAction {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AnrLibAxolotlSecurityAction {
        // Resolution happens on every invocation, and a missing binding for any of the six types
        // throws here.
        return AnrLibAxolotlSecurityAction(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
