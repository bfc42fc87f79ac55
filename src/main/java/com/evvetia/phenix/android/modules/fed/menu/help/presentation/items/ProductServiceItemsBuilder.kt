/*
 * Declares a builder that keeps a ResourceProvider and takes a MenuCoordinator as a plain
 * argument.
 */
package com.evvetia.phenix.android.modules.fed.menu.help.presentation.items

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator

class ProductServiceItemsBuilder(
    private val resourcesRepository: ResourceProvider,
    coordinator: MenuCoordinator
)
