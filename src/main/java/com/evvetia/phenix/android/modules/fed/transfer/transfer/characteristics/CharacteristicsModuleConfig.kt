/*
 * Registers the characteristics screen's bindings in a Koin module. Fragments and view models are
 * factories; the repository and validator are singletons. Each binding points at a stateless
 * definition object whose invoke builds the instance. The view model definitions pull those
 * singletons back out of the scope, so every new CharacteristicsViewModel shares one repository
 * and one validator.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics

import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.CharacteristicsRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsViewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control.ControlErrorDialogFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control.ControlErrorViewModel
import org.koin.core.module.Module

internal class CharacteristicsModuleConfig : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<CharacteristicsFragment>(
            definition = CharacteristicsFragmentDefinition.instance,
        )
        module.factory<CharacteristicsViewModel>(
            definition = CharacteristicsViewModelDefinition.instance,
        )
        // As a single, one repository exists per Koin container; it is built on first request,
        // since the module is not created at start.
        module.single<CharacteristicsRepository>(
            definition = CharacteristicsRepositoryDefinition.instance,
        )
        // CharacteristicsStoreDefinition is the definition that returns a
        // CharacteristicsValidator, so the two names must be kept paired when either changes.
        module.single<CharacteristicsValidator>(
            definition = CharacteristicsStoreDefinition.instance,
        )
        module.factory<ControlErrorDialogFragment>(
            definition = CharacteristicsControlDefinition.instance,
        )
        module.factory<ControlErrorViewModel>(
            definition = CharacteristicsControlViewModelDefinition.instance,
        )
    }

    companion object {
        val instance: CharacteristicsModuleConfig = CharacteristicsModuleConfig()
    }
}
