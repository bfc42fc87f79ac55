/*
 * Koin definition producing a new CharacteristicsFragment on each resolution, taking nothing from
 * the scope or from passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics

import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CharacteristicsFragmentDefinition : Function2<Scope, ParametersHolder, CharacteristicsFragment> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CharacteristicsFragment {
        return CharacteristicsFragment()
    }

    companion object {
        /**
         * One shared stateless instance is handed to the module, so registration allocates no
         * definition objects.
         */
        val instance: CharacteristicsFragmentDefinition = CharacteristicsFragmentDefinition()
    }
}
