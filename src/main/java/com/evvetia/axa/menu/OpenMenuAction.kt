/*
 * Function object that, when invoked, navigates from MenuModuleSource.INSTANCE to the menu target
 * through the provider's navigator, with an empty argument map.
 */
package com.evvetia.axa.menu

import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule

internal class OpenMenuAction(
    private val menuProvider: MainMenuProvider
) : () -> Unit {
    override fun invoke() {
        menuProvider.navigator.navigateTo(MenuModule.MenuModuleSource.INSTANCE, MenuModule.MenuTarget.MENU, emptyMap())
    }
}
