/*
 * Koin definition that creates a fresh BiometryDialogFragment on each invoke and ignores both the
 * scope and the parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry.BiometryDialogFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object XcanalBiometryFragmentDefinition : Function2<Scope, ParametersHolder, BiometryDialogFragment> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): BiometryDialogFragment {
        return BiometryDialogFragment()
    }
}
