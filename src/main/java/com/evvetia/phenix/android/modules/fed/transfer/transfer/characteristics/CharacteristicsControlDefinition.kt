/*
 * Koin definition that builds a fresh ControlErrorDialogFragment each time it is resolved; the
 * module binds it as a factory, so every lookup yields a new dialog.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics

import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control.ControlErrorDialogFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CharacteristicsControlDefinition :
    Function2<Scope, ParametersHolder, ControlErrorDialogFragment> {
    /**
     * Scope and parameters are not read; the fragment needs no injected arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ControlErrorDialogFragment {
        return ControlErrorDialogFragment()
    }

    companion object {
        val instance: CharacteristicsControlDefinition = CharacteristicsControlDefinition()
    }
}
