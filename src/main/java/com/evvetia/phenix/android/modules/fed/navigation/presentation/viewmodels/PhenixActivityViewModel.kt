/*
 * Runs the activity shell: toolbar, bottom drawer, tab bar and tab badges. Tab bar events reach
 * onNavigationUpdate, which either navigates to the tab's target or builds and toggles a drawer
 * menu. lastIndex and drawerIndex remember the tab selected before the drawer opened, so closing
 * the drawer restores it. updateToolbar maps the shown NavigationItem to a tab index and fills the
 * toolbar. Badges load on the default dispatcher and are written on the main dispatcher, both from
 * load() and from the NavigationHolder action set in init.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogUpdater
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.axolotl.android.common.utils.PairUtils.toPair as pairOfNotNull
import com.evvetia.core.data.common.badge.domain.BadgeListSource
import com.evvetia.core.data.common.badge.domain.BadgeRefreshSource
import com.evvetia.core.data.common.badge.domain.models.BadgeModel
import com.evvetia.phenix.android.core.functionalcatalog.models.MessagingCategory
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.NavigationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule
import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationHolder
import com.evvetia.phenix.android.modules.fed.navigation.presentation.NavigationViewData
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayoutData
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutAdpater
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarViewData
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarViewData
import com.axabanque.fr.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import org.koin.core.component.KoinComponent

/**
 * This class is the PhenixActivity View Model
 *
 * @property navigator [Navigator] to navigate
 * @property dispatchers [IDispatcherService] the app Dispatcher service
 * @property resourcesRepository [ResourceProvider] the resource repository
 * @property configuration [NavigationConfiguration] the navigation configuration
 * @property notificationPushAction [CatalogUpdater] this use case updates customer notification push config
 * @property getMessagesUseCase [BadgeListSource] this use case updates return messages categories with badge data
 * @property badgeResetReadMessages [BadgeRefreshSource] this use case reset messages categories with badge data
 * @property monitor [TechnicalLogger] debug log tools
 *
 * @param viewModelManager [NavigationHolder] receives the badge refresh action
 */
class PhenixActivityViewModel(
    private val navigator: Navigator,
    private val dispatchers: IDispatcherService,
    private val resourcesRepository: ResourceProvider,
    private val configuration: NavigationConfiguration,
    private val notificationPushAction: CatalogUpdater,
    private val getMessagesUseCase: BadgeListSource,
    private val badgeResetReadMessages: BadgeRefreshSource,
    private val monitor: TechnicalLogger,
    viewModelManager: NavigationHolder,
    val navigation: NavigationViewData
) : ViewModel(), KoinComponent {

    /**
     * Feed toolbar layout view data
     */
    val toolbar = NavToolbarViewData().apply {
        // The back icon's content description is set once here, when the view model is built.
        this.icon.drawableContentDescription.value =
            resourcesRepository.fetchString(R.string.accessibility_toolbar_back)
    }

    /**
     * Feed drawer layout view data
     */
    val drawer = BottomDrawerLayoutData()

    /**
     * Feed last indexSelected tab
     */
    private var lastIndex: TabbarViewData.Event? = null

    /**
     * Represents the tab index following which the drawer has been opened
     */
    private var drawerIndex: TabbarViewData.Event? = null

    /**
     * Works only when BADGE_MESSAGING is enabled. A result that getDataOrNull turns into null
     * leaves the badges as they are. The view data is touched only after the switch to the main
     * dispatcher.
     */
    private fun loadBadgeMessaging() {
        monitor.logD("loadBadgeMessaging")
        if (configuration.isFeatureEnabled(NavigationModule.NavigationFeature.BADGE_MESSAGING)) {
            viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
                getMessagesUseCase.produce().getDataOrNull()?.let {
                    withContext(dispatchers.getMainDispatcher()) {
                        updateTabBarNotifications(MessagingCategory.MESSAGING, it)
                    }
                }
            }
        }
    }

    /**
     * Updates the first tab whose badge feature equals category. If the tab item list is null, or
     * indexOfFirst gives -1, nothing changes.
     */
    private fun updateTabBarNotifications(category: MessagingCategory, badgeModel: BadgeModel) {
        navigation.navigationItems.items.value?.let { items ->
            val foundIndex = items.indexOfFirst { it.badge.feature.value == category }
            items.takeIf { foundIndex >= 0 && foundIndex <= it.size }?.get(foundIndex)?.let {
                it.badge.apply {
                    this.text.value = badgeModel.value
                    this.isVisible.value = badgeModel.isVisible
                }
            }
        }
    }

    /**
     * Reselects the tab recorded when the drawer opened, as an External event. If nothing was
     * recorded, the selection stays as it is.
     */
    internal fun selectIndexBeforeDrawer() {
        drawerIndex?.let {
            selectNavBarIndex(TabbarViewData.Event.External(it.index))
        }
    }

    /**
     * Wraps the index as an External event, which onNavigationUpdate does not treat as a user tap.
     */
    internal fun selectNavBarIndex(index: Int) {
        selectNavBarIndex(TabbarViewData.Event.External(index))
    }

    /**
     * When the drawer is closed, this saves lastIndex as drawerIndex, rebuilds the menu from the
     * tab's drawer entries, selects that tab and opens the drawer. When the drawer is open, it
     * restores the saved tab and closes the drawer.
     */
    fun toggleDrawer(index: Int) {
        if (!drawer.isOpen()) {
            drawerIndex = lastIndex
            // Each drawer entry becomes a pair of a list item and its click action. The menu list
            // and the click listener read the same pairs, so a position in one lines up with the
            // other.
            navigation.phenixNavigationItems.items()[index].drawer.mapNotNull {
                val menuItem = MenuListItemViewData()
                menuItem.startIcon.drawable.value =
                    it.iconStart?.let { iconResValue -> resourcesRepository.fetchDrawable(iconResValue) }
                menuItem.endIcon.drawable.value =
                    it.iconEnd?.let { iconResValue -> resourcesRepository.fetchDrawable(iconResValue) }
                menuItem.label.text.value = it.text
                menuItem.label.textAccessibility.value = it.accessibilityText
                menuItem.clickable.value = true
                pairOfNotNull(MenuListLayoutAdpater.MenuListLayoutAdpaterItem.ListItemSecondary(menuItem)) {
                    navigator.navigateTo(
                        NavigationModule.Source,
                        it.target,
                        it.arguments
                    )
                    // Set before close() so that this close, which follows a menu click, runs with
                    // the trigger off.
                    drawer.accessibilityFocusTriggerOnClose.value = false
                    drawer.close()
                }
            }.also { pairs ->
                navigation.drawerItems.menuItems.value = pairs.map { it.first }
                // Example: a tab with three drawer entries gives three menu items, and a click at
                // position 1 runs the second entry's navigation.
                navigation.drawerItems.onMenuItemClickListener = { position, _ ->
                    pairs[position].second()
                }
            }

            // The tab that owns the drawer stays selected while the drawer is open.
            selectNavBarIndex(index)
            drawer.open()
        } else {
            selectIndexBeforeDrawer()
            drawer.close()
        }
    }

    /**
     * Assigning selected goes through the setter, so a -1 from the search becomes an External(-1)
     * selection. The toolbar then takes its title, back flag and actions from navigationItem.
     */
    fun updateToolbar(navigationItem: NavigationItem) {
        // Entries that list sources match on any of them; otherwise they match on moduleName. An
        // SsoModule entry also needs a non-null ssoId equal to the entry id, so SSO entries sharing
        // one module stay distinct. No match gives -1.
        selected = navigation.phenixNavigationItems.items().indexOfFirst {
            // When sourcesList is non-null, its result decides alone, even when it is false. The
            // target match below is used only when sourcesList is null.
            it.sourcesList?.any { source -> source.source == navigationItem.moduleName.source }
                ?: when {
                    it.target.source == "SsoModule" && navigationItem.moduleName.source == it.target.source -> navigationItem.ssoId != null && navigationItem.ssoId == it.id
                    else -> navigationItem.moduleName.source == it.target.source
                }
        }
        // The title serves as both the visible text and the accessibility text.
        toolbar.title.let {
            it.text.value = navigationItem.title
            it.textAccessibility.value = navigationItem.title
        }
        toolbar.hasBack.value = navigationItem.hasBack
        toolbar.actions.value = navigationItem.actions
        // Without a backIcon, the icon comes from the theme attribute uiNavToolbar_icon.
        navigationItem.backIcon?.let {
            toolbar.icon.drawable.value = resourcesRepository.fetchDrawable(it)
        } ?: run {
            toolbar.icon.drawable.value = resourcesRepository.fetchDrawableAttribute(R.attr.uiNavToolbar_icon)
        }
    }

    /**
     * All of the view model's tab selections end up in this one assignment.
     */
    internal fun selectNavBarIndex(event: TabbarViewData.Event) {
        navigation.navigationItems.selected.value = event
    }

    /**
     * lastIndex is written after toggleDrawer runs, so toggleDrawer sees the previous tab.
     * Example: tab 0 is selected and the user taps tab 3, which has a drawer. drawerIndex takes
     * the event for 0, and then lastIndex becomes User(3). Closing the drawer reselects
     * External(0). External events only update lastIndex.
     */
    private fun onNavigationUpdate(event: TabbarViewData.Event) =
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            if (event is TabbarViewData.Event.User) {
                // An index of -1 means the tap matched no tab.
                if (event.index == -1) {
                    throw IllegalArgumentException("Please check NavigationViewData.navigationItems.")
                } else {
                    val item = navigation.phenixNavigationItems.items()[event.index]
                    // A tab with no drawer entries closes any open drawer before it navigates.
                    if (item.drawer.isEmpty()) {
                        drawer.close()
                        navigator.navigateTo(
                            NavigationModule.Source,
                            item.target,
                            item.targetArguments
                        )
                    } else {
                        toggleDrawer(event.index)
                    }
                }
            }
            lastIndex = event
        }

    /**
     * Starts loading the badges.
     */
    fun load() {
        loadBadgeMessaging()
    }

    /**
     * The getter reads the index of the current selection event. The setter selects as an External
     * event.
     */
    var selected: Int
        get() = (navigation.navigationItems.selected.value as TabbarViewData.Event).index
        set(value) {
            selectNavBarIndex(value)
        }

    /**
     * This function runs a [notificationPushAction]
     */
    fun subscribeToPush(): Job {
        return viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            notificationPushAction.observeUpdate(mapOf<String, Any>()).collect {
                if ((it as String).isNotEmpty()) {
                    notificationPushAction.handleUpdateError(
                        mapOf(
                            "INotificationPush.isMailActive" to false,
                            "INotificationPush.isSmsActive" to false,
                            "INotificationPush.isPushActive" to true,
                            "INotificationPush.isActivated" to true
                        )
                    )
                }
            }
        }
    }

    /**
     * The parameter is inverted: true hides the navigation bar.
     */
    fun updatedNavigationBar(hidden: Boolean) {
        navigation.isVisible.value = hidden.not()
    }

    /**
     * Listeners are wired at construction, so tab and drawer events are handled as soon as the
     * view model exists.
     */
    init {
        // Event from the tab bar
        navigation.navigationItems.onNavigationUpdate = { event, _ ->
            onNavigationUpdate(event)
        }

        // Event from the drawer
        drawer.onActionCloseListener = {
            selectIndexBeforeDrawer()
            it() // Executes the default drawer action
        }

        // Seeding both fields from the current selection means a drawer closed before any tab
        // event restores the initial tab.
        lastIndex = navigation.navigationItems.selected.value
        drawerIndex = lastIndex

        // Update badges
        viewModelManager.action = {
            monitor.logD("onRefreshBadges")
            badgeResetReadMessages.invoke()
            loadBadgeMessaging()
        }
    }
}
