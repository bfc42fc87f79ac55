/*
 * Builds the view state of the main menu screen: a header with a disconnect action, header cells,
 * a product and service list, public page lists, a footer and a bottom drawer. load() fills these
 * holders from MainMenuSource and ResourceProvider and wires their click handlers. Any entry with
 * several sub-items writes those sub-items into the shared drawerItems LiveData and then opens the
 * drawer. When badge messaging is enabled, a badge is fetched off the main thread and applied to
 * the matching header cell on the main dispatcher. The footer is set at construction, but the
 * other holders stay empty until load() is called.
 */
package com.evvetia.phenix.android.modules.fed.menu.main.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.core.data.common.badge.domain.BadgeListSource
import com.evvetia.core.data.common.badge.domain.BadgeRefreshSource
import com.evvetia.core.data.common.badge.domain.models.BadgeModel
import com.evvetia.phenix.android.core.functionalcatalog.models.MessagingCategory
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator
import com.evvetia.phenix.android.modules.fed.menu.common.MenuEntry
import com.evvetia.phenix.android.modules.fed.menu.common.MenuProductServiceItem
import com.evvetia.phenix.android.modules.fed.menu.common.MenuPublicPageData
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.MenuActionClickHandler
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.bindBulletItems
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.bindCellItems
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.bindProductServiceItems
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.bindPublicPageItems
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.toMenuFooterViewData
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.toMenuListLayoutViewData
import com.evvetia.phenix.android.modules.fed.menu.common.mappers.toMenuProductServiceListLayoutViewData
import com.evvetia.phenix.android.modules.fed.menu.main.domain.MainMenuSource
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayoutData
import com.evvetia.phenix.core.designsystem.menu.MenuBulletLayoutData
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayoutViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData
import com.evvetia.phenix.core.designsystem.menu.header.MenuHeaderViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

internal class MenuFragmentViewModel(
    private val coordinator: MenuCoordinator,
    private val frameRepository: ResourceProvider,
    private val fullMenuItems: MainMenuSource,
    private val dispatchers: IDispatcherService,
    private val configuration: MenuConfiguration,
    private val getMessagesUseCase: BadgeListSource,
    private val resetReadInboxMessagesUseCase: BadgeRefreshSource
) : ViewModel(), KoinComponent {

    val headerMenu = MenuHeaderViewData()
    val headerItems = MenuCellLayoutViewData()
    val productServiceItemsViewData = MenuListLayoutViewData()
    val publicPageItems = MenuListLayoutViewData()
    val iconPublicPageItems = MenuBulletLayoutData()
    val publicPage = MenuPublicPageData(publicPageItems, iconPublicPageItems)
    /**
     * Computed once when the ViewModel is created, so calling load() again does not rebuild the
     * footer from the source.
     */
    val footer = fullMenuItems.getMenuHeader().toMenuFooterViewData()

    val drawer = BottomDrawerLayoutData()

    /**
     * Starts with an empty item list, so an observer of the drawer has a non-null value before any
     * multi-item click replaces it.
     */
    val drawerItems = MutableLiveData<MenuListLayoutViewData>().also {
        val menuItems = MenuListLayoutViewData().apply {
            this.menuItems.value = emptyList()
        }
        it.value = menuItems
    }

    /**
     * Invokes the badge refresh source before the navigator receives the DISCONNECT event for the
     * menu module, with no arguments.
     */
    private fun onUserDisconnect() {
        resetReadInboxMessagesUseCase()
        coordinator.navigator.navigateTo(
            MenuModule.MenuModuleSource.INSTANCE,
            FunctionalCatalogModules.NavigationEvent.DISCONNECT,
            emptyMap<String, Any?>()
        )
    }

    /**
     * Both multi-item handlers share drawerItems, so the drawer shows whichever list was set last.
     * The content is replaced before open() so the drawer never opens on the previous list.
     */
    private fun handleMultipleHeaderItemClick(subItems: List<MenuEntry.SubHeaderItem>) {
        drawerItems.value = subItems.toMenuListLayoutViewData()
        drawer.open()
    }

    private fun handleMultipleProductServiceItemClick(subItems: List<MenuProductServiceItem.SubProductServiceItem>) {
        drawerItems.value = subItems.toMenuProductServiceListLayoutViewData()
        drawer.open()
    }

    /**
     * Does nothing when the BADGE_MESSAGING feature is disabled. If produce() yields no data,
     * getDataOrNull returns null and no badge is changed.
     */
    private fun loadBadgeMessaging() {
        if (configuration.isFeatureEnabled(MenuModule.MenuFeature.BADGE_MESSAGING)) {
            // Running in viewModelScope cancels the fetch when the ViewModel is cleared, so a late
            // result cannot touch the view state.
            viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
                getMessagesUseCase.produce().getDataOrNull()?.let {
                    // The LiveData values are written with .value, which must happen on the main
                    // thread, hence the switch back before updating.
                    withContext(dispatchers.getMainDispatcher()) {
                        updateMenuNotifications(MessagingCategory.MESSAGING, it)
                    }
                }
            }
        }
    }

    /**
     * Only the first header cell whose badge feature equals the category is updated. If
     * headerItems has no list yet, or no cell matches, the call has no effect.
     */
    private fun updateMenuNotifications(category: MessagingCategory, badgeModel: BadgeModel) {
        headerItems.menuItems.value?.find {
            it.badge.feature.value == category
        }?.let {
            it.badge.run {
                text.value = badgeModel.value
                isVisible.value = badgeModel.isVisible
            }
        }
    }

    /**
     * Call once the screen is ready. loadBadgeMessaging() comes last because
     * updateMenuNotifications searches headerItems, which bindCellItems fills synchronously just
     * before.
     */
    fun load() {
        headerMenu.apply {
            logo.drawableResId.value = R.attr.uiMenuHeader_logo
            actionIcon.drawableResId.value = R.attr.uiMenuHeader_action_icon
            actionIcon.drawableTint.value = frameRepository.fetchColorAttribute(R.attr.uiMenuHeader_action_icon_color)
            actionText.text.value = frameRepository.fetchString(R.string.menu_header_header_action)
            actionText.textAccessibility.value = frameRepository.fetchString(R.string.menu_header_header_action_accessibility)
            // Tapping the header action disconnects the user through onUserDisconnect.
            onClick = MenuActionClickHandler {
                onUserDisconnect()
            }
        }

        // The handler references let any cell with several sub-items open the drawer with those
        // sub-items, not navigate directly.
        headerItems.bindCellItems(fullMenuItems.getActions(), ::handleMultipleHeaderItemClick)
        productServiceItemsViewData.bindProductServiceItems(fullMenuItems.getItems(), ::handleMultipleProductServiceItemClick)
        // Public page and bullet items are bound with empty lists.
        fullMenuItems.refresh()
        publicPageItems.bindPublicPageItems(emptyList())
        fullMenuItems.reset()
        iconPublicPageItems.bindBulletItems(emptyList())

        // Returns at once: when the feature is enabled, the badge arrives later through a
        // coroutine, so the header cells appear before their badge values.
        loadBadgeMessaging()
    }
}
