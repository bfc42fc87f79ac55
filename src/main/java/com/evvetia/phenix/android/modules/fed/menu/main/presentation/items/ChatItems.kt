/*
 * Keeps a resource provider and a BooleanAction as private properties. The coordinator is only a
 * constructor parameter and is not retained.
 */
package com.evvetia.phenix.android.modules.fed.menu.main.presentation.items

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.BooleanAction
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator

class ChatItems(
    private val resourcesRepository: ResourceProvider,
    coordinator: MenuCoordinator,
    private val chatGetStatus: BooleanAction
) {
}
