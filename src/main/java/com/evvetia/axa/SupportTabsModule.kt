/*
 * Defines the two help tabs of the login navigation, connection help and service support. Each tab
 * opens an SSO screen with a back button. Strings are read from the ResourceProvider once at
 * construction, and items returns that fixed list.
 */
package com.evvetia.axa

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.LoginNavigationItems
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule.SsoModuleKeys
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule.SsoTarget
import com.axabanque.fr.R

/**
 * resourcesRepository is only a constructor parameter used to build tabs; it is not kept
 * afterwards.
 */
class SupportTabsModule(resourcesRepository: ResourceProvider) : LoginNavigationItems {
    override fun items(): List<LoginNavigationItems.LoginNavigationItem> = tabs

    /**
     * URLs come from fetchRequiredString, whereas labels and titles come from fetchString. Each
     * argument map carries the url, navigation bar title and back flag keys that the SSO target
     * reads.
     */
    private val tabs: List<LoginNavigationItems.LoginNavigationItem> = listOf(
        LoginNavigationItems.LoginNavigationItem(
            text = resourcesRepository.fetchString(R.string.authentication_tabbar_connection_help),
            accessibilityText = resourcesRepository.fetchString(R.string.authentication_tabbar_connection_help),
            icon = R.drawable.ds_axa_icon_help,
            target = SsoTarget.SSO,
            targetArguments = mapOf(
                SsoModuleKeys.urlKey to resourcesRepository.fetchRequiredString(R.string.home_sso_url_connection_help),
                SsoModuleKeys.navBarTitleKey to resourcesRepository.fetchString(R.string.authentication_nav_bar_connection_help),
                SsoModuleKeys.navBarHasBackKey to true
            )
        ),
        LoginNavigationItems.LoginNavigationItem(
            text = resourcesRepository.fetchString(R.string.authentication_tabbar_service_support),
            accessibilityText = resourcesRepository.fetchString(R.string.authentication_tabbar_service_support),
            icon = R.drawable.ds_axa_icon_buoy,
            target = SsoTarget.SSO,
            targetArguments = mapOf(
                SsoModuleKeys.urlKey to resourcesRepository.fetchRequiredString(R.string.home_sso_url_service_support),
                SsoModuleKeys.navBarTitleKey to resourcesRepository.fetchString(R.string.authentication_nav_bar_service_support),
                SsoModuleKeys.navBarHasBackKey to true
            )
        )
    )

}
