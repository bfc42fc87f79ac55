/*
 * Koin definition function that hands out the AnrLibAxolotlAuthentUtils object itself, so every
 * resolution yields the same single instance whatever the scope or parameters.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.AnrLibAxolotlAuthentUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnrLibAxolotlAuthentUtilsProvider :
    (Scope, ParametersHolder) -> AnrLibAxolotlAuthentUtils {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AnrLibAxolotlAuthentUtils {
        return AnrLibAxolotlAuthentUtils
    }
}
