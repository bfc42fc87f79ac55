/*
 * Handles navigation requests for the SSO target. start checks the target and the required URL,
 * reads optional typed arguments from the map, and asks the coordinator's router to show either a
 * custom-tabs fragment or the web-view SSO fragment with a rebuilt parameter map. Optional
 * arguments of the wrong type become null through the safe casts instead of failing.
 */
package com.evvetia.phenix.android.core.sso

import android.util.Patterns
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule.SsoModuleKeys
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule.SsoTarget
import com.evvetia.phenix.android.core.sso.presentation.fragment.ChromeCustomTabsFragment
import com.evvetia.phenix.android.core.sso.presentation.fragment.SSOFragment

internal class SsoModuleEntry(
    private val coordinator: SsoNavigation
) : SsoModule {

    override fun getSource(): String = "SsoModule"

    override fun getTargets(): List<NavigationTarget> = SsoModule.SsoTarget.values().toList()

    // region SsoModule
    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        // A target whose target value differs from SsoTarget.SSO is rejected before any argument
        // is read.
        if (target.target != SsoTarget.SSO.target) throw IllegalArgumentException("Target $target is not handled by this module")

        // A missing URL, a non-String value and an empty string all fail here, so the elvis throw
        // below only gives the compiler a non-null String.
        if ((arguments[SsoModuleKeys.urlKey] as? String).isNullOrEmpty()) {
            throw IllegalArgumentException("SsoModuleEntry should have SsoModule.Params.SSO_URL")
        }
        val url: String = arguments[SsoModuleKeys.urlKey] as? String
                ?: throw IllegalArgumentException("SsoModuleEntry should have SsoModule.Params.SSO_URL")

        val navBarTitle = arguments[SsoModuleKeys.navBarTitleKey] as? String
        val navBarHasBack = arguments[SsoModuleKeys.navBarHasBackKey] as? Boolean
        // Casts to function types only check the runtime function arity, so a lambda with other
        // parameter types still passes and fails only when it is invoked.
        val destination = arguments[SsoModuleKeys.destinationKey] as? () -> Unit
        // A missing or differently typed interceptor falls back to NullRequestInterceptor, so the
        // fragment always receives a non-null handler.
        val onInterceptRequest = arguments[SsoModuleKeys.onInterceptRequestKey]
                as? (WebResourceRequest?) -> WebResourceResponse?
                ?: NullRequestInterceptor
        val onDoBack = arguments[SsoModuleKeys.onDoBackKey] as? () -> Unit
        val isFullScreen = arguments[SsoModuleKeys.isFullScreenKey] as? Boolean
        val navItemId = arguments[SsoModuleKeys.navItemIdKey] as? Int
        val isInCustomTabs = arguments[SsoModuleKeys.isInCustomTabsKey] as? Boolean

        // The URL must be non-empty and a valid web URL
        val isUrlValid = url.isNotEmpty() &&
                URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches() &&
                URLUtil.isValidUrl(url)

        // A non-empty but invalid URL is dropped silently: nothing is shown and no exception is
        // thrown, unlike the empty-URL case above.
        if (isUrlValid) {
            // isInCustomTabs only picks the fragment and is not forwarded, and destination travels
            // under whenLeavingKey.
            val params = mapOf(
                    SsoModuleKeys.urlKey to url,
                    SsoModuleKeys.navBarTitleKey to navBarTitle,
                    SsoModuleKeys.navBarHasBackKey to navBarHasBack,
                    SsoModuleKeys.whenLeavingKey to destination,
                    SsoModuleKeys.onInterceptRequestKey to onInterceptRequest,
                    SsoModuleKeys.onDoBackKey to onDoBack,
                    SsoModuleKeys.isFullScreenKey to isFullScreen,
                    SsoModuleKeys.navItemIdKey to navItemId
            )
            // Only an explicit true selects custom tabs; null or false shows SSOFragment.
            if (isInCustomTabs == true) {
                coordinator.router.show(ChromeCustomTabsFragment::class.java, params)
            } else {
                coordinator.router.show(SSOFragment::class.java, params)
            }
        }
    }

    override fun getExternals(): List<NavigationTarget> = SsoModule.SsoExternalTarget.values().toList()
    // endregion

    object NullRequestInterceptor : (WebResourceRequest?) -> WebResourceResponse?, java.io.Serializable {
        override fun invoke(request: WebResourceRequest?): WebResourceResponse? {
            return null
        }
    }
}
