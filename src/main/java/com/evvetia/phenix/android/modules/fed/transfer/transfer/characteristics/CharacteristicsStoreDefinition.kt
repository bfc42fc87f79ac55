/*
 * Koin definition that creates the CharacteristicsValidator with only a ResourceProvider. It is
 * bound as a single, so all view models resolved from the module share one validator.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CharacteristicsStoreDefinition : Function2<Scope, ParametersHolder, CharacteristicsValidator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CharacteristicsValidator {
        // Lookup parameters are not read, so any values passed when resolving are ignored.
        return CharacteristicsValidator(scope.get<ResourceProvider>())
    }

    companion object {
        val instance: CharacteristicsStoreDefinition = CharacteristicsStoreDefinition()
    }
}
