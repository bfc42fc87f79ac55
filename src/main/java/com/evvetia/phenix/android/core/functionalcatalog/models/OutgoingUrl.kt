/*
 * Opens URLs either through AppLauncher's URL intent or through the SSO module, chosen by an
 * OpeningType. Both public openUrl overloads lead into the private openUrl. That method formats
 * the string with its parameters if asked, then dispatches on the opening type. A resource-ID URL
 * gets its type from getUrlOpeningType, which subclasses may override and which returns
 * NavOpeningType here. An OutgoingUrlItem carries its own type. The three collaborators are
 * injected lazily by Koin, so Koin must be started before any URL is opened.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class OutgoingUrl : KoinComponent {
    private val outgoing: AppLauncher by inject()
    private val sso: SsoModule by inject()
    private val resourcesRepository: ResourceProvider by inject()

    private fun openInNav(url: String) {
        outgoing.startIntentOpenUrl(
            mapOf(
                "IOutgoingTechnicalModule.url" to url
            )
        )
    }

    private fun openInSso(url: String, titleResId: Int?, hasBack: Boolean?, isInCustomTab: Boolean) {
        // Title and back flag are added only when non-null, so an option that is not set leaves no
        // key in the extras.
        val extras = linkedMapOf<String, Any?>(
            SsoModule.SsoModuleKeys.urlKey to url,
            SsoModule.SsoModuleKeys.isInCustomTabsKey to isInCustomTab
        ).apply {
            titleResId?.let { resId ->
                this[SsoModule.SsoModuleKeys.navBarTitleKey] = resourcesRepository.fetchString(resId)
            }
            hasBack?.let { navBarHasBack ->
                this[SsoModule.SsoModuleKeys.navBarHasBackKey] = navBarHasBack
            }
        }
        sso.start(SsoModule.SsoTarget.SSO, extras)
    }

    /**
     * The args are applied when the string is fetched. Only when no args are given does format()
     * then run with no parameters, reading any '%' as a specifier unless shouldFormatUrl is false.
     */
    fun openUrl(urlResId: Int, vararg args: Any, shouldFormatUrl: Boolean = true) {
        openUrl(getUrlOpeningType(urlResId), resourcesRepository.fetchRequiredString(
            urlResId, *args
        ), arrayOf(), shouldFormatUrl && args.isEmpty())
    }

    private fun openUrl(
        openingType: OpeningType,
        url: String,
        urlParameters: Array<out Any>,
        shouldFormatUrl: Boolean
    ) {
        url.let { eventUrl ->
            val safeUrl = if (shouldFormatUrl) eventUrl.format(*urlParameters) else eventUrl
            when(openingType) {
                is OpeningType.SsoOpeningType -> openInSso(safeUrl, openingType.titleResId, openingType.hasBack, openingType.isInCustomTab)
                is OpeningType.NavOpeningType -> openInNav(safeUrl)
                is OpeningType.NoneOpeningType -> Unit
            }
        }
    }

    fun openUrl(
        outgoingUrlItem: OutgoingUrlItem,
        vararg urlParameters: Any,
        shouldFormatUrl: Boolean = true
    ) {
        openUrl(
            outgoingUrlItem.openingType,
            outgoingUrlItem.url,
            urlParameters,
            shouldFormatUrl
        )
    }

    @Suppress("UNUSED_PARAMETER", "FunctionOnlyReturningConstant")
    open fun getUrlOpeningType(url: Int): OpeningType = OpeningType.NavOpeningType()

    /**
     * Only openInSso reads titleResId and hasBack, while NavOpeningType and NoneOpeningType pass
     * nulls for both.
     */
    abstract class OpeningType(val titleResId: Int?, val hasBack: Boolean?) {
        class SsoOpeningType(
            titleResId: Int? = null,
            hasBack: Boolean = true,
            val isInCustomTab: Boolean = false
        ) : OpeningType(titleResId, hasBack)

        class NavOpeningType : OpeningType(null, null)

        class NoneOpeningType : OpeningType(null, null)
    }

    open class OutgoingUrlItem(val url: String, val openingType: OpeningType) {
        /**
         * Placeholder with an empty URL and NoneOpeningType, so passing it to openUrl does
         * nothing.
         */
        class DefaultOutgoingUrlItem : OutgoingUrlItem("", OpeningType.NoneOpeningType())
    }
}
