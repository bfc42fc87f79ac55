/*
 * Collects the menu feature's Koin modules. menuModule registers the coordinator and the
 * MenuModule entry as singletons built by their definition objects, and allModules joins it with
 * the common, profile, help and main lists into one list for loading.
 */
package com.evvetia.phenix.android.modules.fed.menu

import com.evvetia.phenix.android.modules.fed.menu.common.CommonMenuModules
import com.evvetia.phenix.android.modules.fed.menu.help.MenuHelpModule
import com.evvetia.phenix.android.modules.fed.menu.main.MenuKoinModules
import com.evvetia.phenix.android.modules.fed.menu.myprofile.MyProfileModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import org.koin.dsl.module

object MenuModules {

    internal val menuModule = module {
        single<MenuCoordinator> {
            MenuCoordinatorDefinition(this, it)
        }
        // MenuModuleEntryDefinition resolves MenuCoordinator by type, so the single above must be
        // loaded in the same graph.
        single<MenuModule> {
            MenuModuleEntryDefinition(this, it)
        }
    }

    val mainModules = MenuKoinModules.modules
    val helpModules = MenuHelpModule.modules
    val commonModules = CommonMenuModules.modules
    val myProfileModules = MyProfileModules.modules

    val allModules =
        commonModules + myProfileModules + helpModules + mainModules + menuModule
}
