package com.evvetia.phenix.android.modules.fed.menu.main.presentation.items

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.extensions.getPackageInfoCompat
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator
import com.evvetia.phenix.android.modules.fed.menu.common.Footer
import com.axabanque.fr.R

class FooterItems(
    context: Context,
    private val resourcesRepository: ResourceProvider,
    private val coordinator: MenuCoordinator
) {

    /**
     * Each icon's accessibility URL comes from the same string resource that its click opens, so
     * the announced link matches the destination. The click passes the resource id, not the
     * fetched text, to openUrl.
     */
    val items: List<Footer.FooterIcon> = listOf(
        Footer.FooterIcon(
            icon = R.attr.uiIconFacebook,
            iconTint = resourcesRepository.fetchColorAttribute(R.attr.uiColorOnPrimary),
            accessibilityIcon = resourcesRepository.fetchString(R.string.menu_footer_icon_facebook_accessibility),
            accessibilityIconUrl = resourcesRepository.fetchString(R.string.menu_url_facebook),
            onClick = { coordinator.outgoingUrl.openUrl(R.string.menu_url_facebook) }
        ),
        Footer.FooterIcon(
            icon = R.attr.uiIconTwitter,
            iconTint = resourcesRepository.fetchColorAttribute(R.attr.uiColorOnPrimary),
            accessibilityIcon = resourcesRepository.fetchString(R.string.menu_footer_icon_twitter_accessibility),
            accessibilityIconUrl = resourcesRepository.fetchString(R.string.menu_url_twitter),
            onClick = { coordinator.outgoingUrl.openUrl(R.string.menu_url_twitter) }
        )
    )

    val version: String = resourcesRepository.fetchString(
        R.string.menu_footer_version_copyright_notice,
        /* App version */
        resourcesRepository.fetchString(
            R.string.menu_footer_version_notice,
            context.getPackageInfoCompat().versionName.orEmpty()
        ),
        /* Separator */
        "/",
        /* Copyright and Organization */
        resourcesRepository.fetchString(
            R.string.menu_footer_copyright_notice,
            /* Organization */
            resourcesRepository.fetchString(R.string.menu_footer_copyright_holder)
        )
    )

    val versionAccessibilityText: String = resourcesRepository.fetchString(
        R.string.menu_footer_version_copyright_notice_accessibility,
        /* App version */
        resourcesRepository.fetchString(
            R.string.menu_footer_version_notice,
            context.getPackageInfoCompat().versionName.orEmpty()
        ),
        /* Copyright and Organization */
        resourcesRepository.fetchString(
            R.string.menu_footer_copyright_notice,
            /* Organization */
            resourcesRepository.fetchString(R.string.menu_footer_copyright_holder)
        )
    )
}
