/*
 * Builds the display state for the navigation tab bar and drawer. At construction, each entry from
 * the given NavigationModules becomes a TabbarItemViewData, with its icon resolved to a drawable,
 * and the list is stored in the tab bar's items. Visibility behaviour is delegated to
 * VisibilityViewData.Implementation, and drawerItems is a replaceable MenuListLayoutViewData.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation

import androidx.lifecycle.LiveData
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModules
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarItemViewData
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarViewData

/**
 * Navigation view data helping for display items in the menu.
 *
 * @property phenixNavigationItems the menu's items
 */
class NavigationViewData(
    resourceRepository: ResourceProvider,
    val phenixNavigationItems: NavigationModules
) : VisibilityViewData by VisibilityViewData.Implementation() {

    /**
     * Tabbar component with the navigation items.
     */
    val navigationItems: TabbarViewData = TabbarViewData().apply {
        // items() is read once, when this object is constructed, and tabs keep the order it
        // returns.
        items.value = phenixNavigationItems.items().map { navigationItem ->
            TabbarItemViewData().apply {
                // The resource provider is only a constructor parameter, not a field, so drawables
                // can be fetched only during this initialization.
                drawable.value = resourceRepository.fetchDrawable(navigationItem.icon)
                text.value = navigationItem.text
                textAccessibility.value = navigationItem.accessibilityText
                badge.feature.value = navigationItem.badgeFeature
            }
        }
    }

    /**
     * Menu list for the drawer.
     */
    var drawerItems: MenuListLayoutViewData =
        MenuListLayoutViewData()
}
