/*
 * Defines the five navigation tabs: account, card, transfer, messaging and menu. Every label, URL
 * and id is read from the ResourceProvider once, when the module is constructed, and items returns
 * that fixed list. Each tab points at a target owned by another navigation module. The transfer
 * tab also carries a drawer of sub-entries, and the messaging tab opens an SSO screen that is
 * handed a callback wrapping the NavigationHolder. NavigationTabsModuleFactory builds this class
 * from a Koin scope.
 */
package com.evvetia.axa

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.MessagingCategory
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.ProxyOverviewModule.ProxyOverviewModuleSource
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule.SsoModuleKeys
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule.SsoTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferTarget
import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationHolder
import com.axabanque.fr.R

/**
 * repo and the holder are plain constructor parameters used only while building tabs, so neither
 * becomes a field. The messaging tab's NavigationCallbackAction, however, keeps a reference to the
 * holder.
 */
class NavigationTabsModule(
    repo: ResourceProvider,
    phenixActivityViewModelManager: NavigationHolder
) : NavigationModules {
    /**
     * Returns the list built at construction. Because items is a function, tabs being declared
     * below it does not matter.
     */
    override fun items(): List<NavigationModules.NavigationItem> = tabs

    /**
     * Besides its dashboard target, the account tab carries a sourcesList of five module sources.
     * The transfer tab targets CEILING, the same target as its second drawer entry. Three of its
     * four drawer entries pass emptyMap; the SSO entry instead gets a URL, a title and a back
     * flag. The messaging tab passes the same integer resource as both navItemIdKey and id, and it
     * sets a MESSAGING badge feature. The menu tab is the only one whose accessibility text
     * differs from its visible label.
     */
    private val tabs: List<NavigationModules.NavigationItem> = listOf(
        NavigationModules.NavigationItem(
            text = repo.fetchString(R.string.navigation_tabbar_account),
            accessibilityText = repo.fetchString(R.string.navigation_tabbar_account),
            icon = R.drawable.ds_axa_icon_home,
            target = DashboardModule.DashboardTarget.DASHBOARD,
            sourcesList = listOf(
                DashboardModule.DashboardModuleSource.INSTANCE,
                FunctionalCatalogModule.Source,
                CatalogModule.Source,
                ProxyOverviewModuleSource.INSTANCE,
                FunctionalModule.Source
            )
        ),
        NavigationModules.NavigationItem(
            text = repo.fetchString(R.string.navigation_tabbar_card),
            accessibilityText = repo.fetchString(R.string.navigation_tabbar_card),
            icon = R.drawable.ds_axa_icon_card,
            target = CardOverviewModuleCatalog.Target.OVERVIEW
        ),
        NavigationModules.NavigationItem(
            text = repo.fetchString(R.string.navigation_tabbar_transfer),
            accessibilityText = repo.fetchString(R.string.navigation_tabbar_transfer),
            icon = R.drawable.ds_axa_icon_transfer,
            target = TransferTarget.CEILING,
            drawer = arrayListOf(
                NavigationModules.DrawerItemData(
                    TransferTarget.BENEFICIARY_OVERVIEW,
                    iconEnd = R.drawable.ds_icone_chevron_menu,
                    text = repo.fetchString(R.string.navigation_beneficiary),
                    accessibilityText = repo.fetchString(R.string.accessibility_navigation_beneficiary),
                    arguments = emptyMap()
                ),
                NavigationModules.DrawerItemData(
                    TransferTarget.CEILING,
                    iconEnd = R.drawable.ds_icone_chevron_menu,
                    text = repo.fetchString(R.string.navigation_transfer_ceiling),
                    accessibilityText = repo.fetchString(R.string.accessibility_navigation_transfer_ceiling),
                    arguments = emptyMap()
                ),
                NavigationModules.DrawerItemData(
                    SsoTarget.SSO,
                    arguments = mapOf(
                        SsoModuleKeys.urlKey to repo.fetchString(R.string.transfer_sso_url_upcoming),
                        SsoModuleKeys.navBarTitleKey to repo.fetchString(R.string.transfer_navigation_sso_transfer_upcoming),
                        SsoModuleKeys.navBarHasBackKey to true
                    ),
                    iconEnd = R.drawable.ds_icone_chevron_menu,
                    text = repo.fetchString(R.string.navigation_transfer_upcoming),
                    accessibilityText = repo.fetchString(R.string.accessibility_navigation_transfer_upcoming)
                ),
                NavigationModules.DrawerItemData(
                    TransferTarget.TRANSFER,
                    iconEnd = R.drawable.ds_icone_chevron_menu,
                    text = repo.fetchString(R.string.navigation_transfer_new),
                    accessibilityText = repo.fetchString(R.string.accessibility_navigation_transfer_new),
                    arguments = emptyMap()
                )
            )
        ),
        NavigationModules.NavigationItem(
            text = repo.fetchString(R.string.navigation_tabbar_messaging),
            accessibilityText = repo.fetchString(R.string.navigation_tabbar_messaging),
            icon = R.drawable.ds_axa_icon_messaging,
            target = SsoTarget.SSO,
            targetArguments = mapOf(
                SsoModuleKeys.urlKey to repo.fetchString(R.string.menu_sso_url_advisor_messaging),
                SsoModuleKeys.navBarTitleKey to repo.fetchString(R.string.navigation_tabbar_messaging),
                SsoModuleKeys.navBarHasBackKey to true,
                SsoModuleKeys.destinationKey to NavigationCallbackAction(phenixActivityViewModelManager),
                SsoModuleKeys.navItemIdKey to repo.fetchInteger(R.integer.navigation_tabbar_messaging_id)
            ),
            badgeFeature = MessagingCategory.MESSAGING,
            id = repo.fetchInteger(R.integer.navigation_tabbar_messaging_id)
        ),
        NavigationModules.NavigationItem(
            text = repo.fetchString(R.string.navigation_menu),
            accessibilityText = repo.fetchString(R.string.accessibility_navigation_menu),
            icon = R.drawable.ds_axa_icon_menu,
            target = MenuModule.MenuTarget.MENU
        )
    )

}
