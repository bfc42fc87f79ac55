/*
 * Holds the layout data behind the help menu screen, built from one MenuHelpData. The footer is
 * mapped at construction. The header, product, public page and bullet lists stay unfilled until
 * load binds the notices, rows, actions and footers into them. A click on a header or product
 * entry with several sub-entries replaces drawerItems and opens the bottom drawer.
 */
package com.evvetia.phenix.android.modules.fed.menu.help.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.phenix.android.modules.fed.menu.common.MenuEntry
import com.evvetia.phenix.android.modules.fed.menu.common.MenuProductServiceItem
import com.evvetia.phenix.android.modules.fed.menu.common.MenuPublicPageData
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.toMenuFooterViewData
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.toMenuListLayoutViewData
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.toMenuProductServiceListLayoutViewData
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.bindBulletItems
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.bindCellItems
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.bindProductServiceItems
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.bindPublicPageItems
import com.evvetia.phenix.android.modules.fed.menu.help.domain.MenuHelpData
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayoutData
import com.evvetia.phenix.core.designsystem.menu.MenuBulletLayoutData
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayoutViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData
import org.koin.core.component.KoinComponent

class MenuHelpFragmentViewModel(
    private val fullMenuItems: MenuHelpData
) : ViewModel(), KoinComponent {

    val headerItems = MenuCellLayoutViewData()
    val productServiceItemsViewData = MenuListLayoutViewData()
    /**
     * Kept private but still shown on screen, because publicPage wraps this same instance, so
     * load's binding appears through it.
     */
    private val publicPageItems = MenuListLayoutViewData()
    private val iconPublicPageItems = MenuBulletLayoutData()
    val publicPage = MenuPublicPageData(
        publicPageItems,
        iconPublicPageItems
    )
    /**
     * Mapped from header rather than footers; the footers list feeds the bullet items in load
     * instead.
     */
    val footer = fullMenuItems.header.toMenuFooterViewData()
    val drawer = BottomDrawerLayoutData()
    /**
     * Starts with an empty item list so observers get a non-null value before any click fills the
     * drawer.
     */
    val drawerItems: MutableLiveData<MenuListLayoutViewData> = MutableLiveData<MenuListLayoutViewData>().apply {
        value = MenuListLayoutViewData().also {
            it.menuItems.value = emptyList()
        }
    }

    fun load() {
        // Passes a method reference as the click callback, so the mapper decides when a
        // multi-entry click reaches the drawer.
        headerItems.bindCellItems(fullMenuItems.notices, this::handleMultipleHeaderItemClick)
        productServiceItemsViewData.bindProductServiceItems(
            fullMenuItems.rows,
            this::handleMultipleProductServiceItemClick
        )
        publicPageItems.bindPublicPageItems(fullMenuItems.actions)
        iconPublicPageItems.bindBulletItems(fullMenuItems.footers)
    }

    fun handleMultipleHeaderItemClick(menuList: List<MenuEntry.SubHeaderItem>) {
        // Replaces the whole LiveData value before opening, so the drawer shows the new entries;
        // the setter must run on the main thread.
        drawerItems.value = menuList.toMenuListLayoutViewData()
        drawer.open()
    }

    fun handleMultipleProductServiceItemClick(menuList: List<MenuProductServiceItem.SubProductServiceItem>) {
        // Mirrors the header handler, but uses the product-service mapper for the sub-items.
        drawerItems.value = menuList.toMenuProductServiceListLayoutViewData()
        drawer.open()
    }
}
