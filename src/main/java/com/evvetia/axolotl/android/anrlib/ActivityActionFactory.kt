/*
 * Koin definition function that assembles an AnrLibAxolotlAuthentAction from three scope-resolved
 * collaborators: the activity holder, the fragment router and the technical logger. The parameters
 * holder is never read.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlAuthentAction
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivityActionFactory : (Scope, ParametersHolder) -> AnrLibAxolotlAuthentAction {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AnrLibAxolotlAuthentAction {
        val router: FragmentRouter = scope.get()
        val logger: TechnicalLogger = scope.get()
        val activityHolder: ActivityHolder = scope.get()
        // Arguments go in activityHolder, router, logger order, which must match the constructor's
        // positional parameters; the explicitly typed locals fix which binding each scope.get()
        // looks up.
        return AnrLibAxolotlAuthentAction(
            activityHolder,
            router,
            logger
        )
    }
}
