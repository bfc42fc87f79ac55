package com.evvetia.phenix.android.modules.fed.menu.help.presentation.items

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.extensions.getPackageInfoCompat
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator
import com.evvetia.phenix.android.modules.fed.menu.common.Footer
import com.axabanque.fr.R

class FooterItemsBuilder(
    context: Context,
    private val resourcesRepository: ResourceProvider,
    private val coordinator: MenuCoordinator
) {

    /**
     * Icons are listed Facebook first, then Twitter. Each one holds an icon attribute, a tint
     * colour, an accessibility label, the URL text, and a click lambda.
     */
    private val footerList: MutableList<Footer.FooterIcon> =
        mutableListOf(
            Footer.FooterIcon(
                R.attr.uiIconFacebook,
                resourcesRepository.fetchColorAttribute(R.attr.uiColorOnPrimary),
                resourcesRepository.fetchString(R.string.menu_footer_icon_facebook_accessibility),
                resourcesRepository.fetchString(R.string.menu_url_facebook)
            ) {
                // Passes the string resource id, not the fetched URL, so the coordinator resolves
                // the link itself when the icon is clicked.
                coordinator.outgoingUrl.openUrl(R.string.menu_url_facebook)
            },
            Footer.FooterIcon(
                R.attr.uiIconTwitter,
                resourcesRepository.fetchColorAttribute(R.attr.uiColorOnPrimary),
                resourcesRepository.fetchString(R.string.menu_footer_icon_twitter_accessibility),
                resourcesRepository.fetchString(R.string.menu_url_twitter)
            ) {
                coordinator.outgoingUrl.openUrl(R.string.menu_url_twitter)
            }
        )

    private val footerVersionCopyrightNotice: String =
        resourcesRepository.fetchString(
            R.string.menu_footer_version_copyright_notice,
            resourcesRepository.fetchString(
                R.string.menu_footer_version_notice,
                context.getPackageInfoCompat().versionName.orEmpty()
            ),
            "/",
            resourcesRepository.fetchString(
                R.string.menu_footer_copyright_notice,
                resourcesRepository.fetchString(
                    R.string.menu_footer_copyright_holder
                )
            )
        )

    /**
     * Uses the same two parts without the "/" argument, so this format receives two arguments
     * rather than three, which suits screen readers.
     */
    private val footerVersionCopyrightNoticeAccessibility: String =
        resourcesRepository.fetchString(
            R.string.menu_footer_version_copyright_notice_accessibility,
            resourcesRepository.fetchString(
                R.string.menu_footer_version_notice,
                context.getPackageInfoCompat().versionName.orEmpty()
            ),
            resourcesRepository.fetchString(
                R.string.menu_footer_copyright_notice,
                resourcesRepository.fetchString(
                    R.string.menu_footer_copyright_holder
                )
            )
        )
}
