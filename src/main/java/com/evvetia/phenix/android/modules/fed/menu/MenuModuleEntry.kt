/*
 * Maps menu navigation targets to fragments. getTargets exposes every MenuTarget value, and
 * getExternals declares none. start asks the coordinator's router to show the fragment for the
 * target with empty arguments, ignoring the arguments passed in; any name outside the four handled
 * ones throws IllegalArgumentException. getSource names the module as MenuModule.
 */
package com.evvetia.phenix.android.modules.fed.menu

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.MenuHelpFragment
import com.evvetia.phenix.android.modules.fed.menu.main.presentation.MenuFragment
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.MyDataUsageFragment
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.MyProfileFragment

class MenuModuleEntry(
    private val coordinator: MenuCoordinator
) : MenuModule {
    override fun getTargets(): List<NavigationTarget> = MenuModule.MenuTarget.values().toList()

    override fun getExternals(): List<NavigationTarget> = emptyList()

    override fun start(target: NavigationTarget, arguments: Map<String, Any?>) {
        // Matches target.target against each targetName string, so a target is chosen by its name
        // alone, whatever object carries it.
        when (target.target) {
            MenuModule.MenuTarget.MENU.targetName -> coordinator.router.show(MenuFragment::class.java, emptyMap<String, Any?>(), true)
            MenuModule.MenuTarget.MENU_HELPER.targetName -> coordinator.router.show(
                MenuHelpFragment::class.java, emptyMap<String, Any?>(), true
            )
            MenuModule.MenuTarget.MY_PROFILE.targetName -> coordinator.router.show(MyProfileFragment::class.java, emptyMap<String, Any?>(), true)
            MenuModule.MenuTarget.MY_PROFILE_MY_DATA.targetName -> coordinator.router.show(
                MyDataUsageFragment::class.java, emptyMap<String, Any?>(), true
            )

            else -> throw IllegalArgumentException("AuthenticationModuleEntry cannot be started to $target")
        }
    }

    override fun getSource(): String = "MenuModule"
}
