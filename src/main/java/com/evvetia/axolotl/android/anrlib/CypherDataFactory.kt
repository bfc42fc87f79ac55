/*
 * Koin definition function that builds a CipherTokenAction from two dependencies resolved from the
 * scope by their inferred constructor types; the ParametersHolder passed in is never read.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.CipherTokenAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CypherDataFactory : (Scope, ParametersHolder) -> CipherTokenAction {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CipherTokenAction {
        return CipherTokenAction(
            scope.get(),
            scope.get()
        )
    }
}
