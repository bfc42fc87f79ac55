/*
 * Creates a new MCodeDialogFragment on each invocation; it needs no dependencies, so the scope and
 * the parameters go unused.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object XCanalMCodeFragmentDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            _, _ ->
        MCodeDialogFragment()
    }
}
