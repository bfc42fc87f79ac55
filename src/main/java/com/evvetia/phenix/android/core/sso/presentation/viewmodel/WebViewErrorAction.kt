/*
 * Handles a web view load error by logging the status code and reason, either of which may be
 * null. Only while the SSO fragment is still displayed does it navigate to the SMI authentication
 * blocking event, with an empty argument map.
 */
package com.evvetia.phenix.android.core.sso.presentation.viewmodel

import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules

class WebViewErrorAction(
	val viewModel: SsoViewModel
) : ((Int?, String?) -> Unit) {

	override fun invoke(statusCode: Int?, reason: String?) {
		viewModel.logger.logE("WebView error - Status code $statusCode - Reason $reason")

		// An error that arrives after the fragment is gone is only logged, so no navigation starts
		// from a screen that is no longer shown.
		if (viewModel.isFragmentDisplayed()) {
			viewModel.ssoNavigation.navigator.navigateTo(
				SsoModule.SsoNavigationSource.INSTANCE,
				FunctionalCatalogModules.AuthenticationBlockingEvent.SMI,
				mapOf<String, Any>()
			)
		} else {
			viewModel.logger.logD("SSO's fragment is not longer displayed, so nothing to do with the error")
		}
	}
}
