/*
 * Keeps a resource provider as a private property. The coordinator is only a constructor
 * parameter.
 */
package com.evvetia.phenix.android.modules.fed.menu.main.presentation.items

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator

class HeaderItems(
    private val resourcesRepository: ResourceProvider,
    coordinator: MenuCoordinator
) {
}
