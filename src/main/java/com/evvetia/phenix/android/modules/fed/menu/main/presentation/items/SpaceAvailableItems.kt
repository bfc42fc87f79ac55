/*
 * Keeps a resource provider and a MenuFlagUseCase as private properties. The coordinator is only a
 * constructor parameter and is not retained after construction.
 */
package com.evvetia.phenix.android.modules.fed.menu.main.presentation.items

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator
import com.evvetia.phenix.android.modules.fed.menu.common.domain.usecases.MenuFlagUseCase

class SpaceAvailableItems(
    private val resourcesRepository: ResourceProvider,
    private val hasOtherSpaceAvailable: MenuFlagUseCase,
    coordinator: MenuCoordinator
) {
}
