/*
 * Maps a URL to an outgoing app action and reports whether it did so. A tel: link starts a phone
 * call and returns true. A link whose externalNavigator query parameter is true is opened
 * externally and returns true. Any other URL returns false.
 */
package com.evvetia.phenix.android.core.sso.presentation.viewmodel

import android.net.Uri

class UrlNavigationAction(
	val viewModel: SsoViewModel
) : ((Uri) -> Boolean) {

	override fun invoke(url: Uri): Boolean {
		val ssoNavigation = viewModel.ssoNavigation
		val urlText = url.toString()

		return when {
			urlText.startsWith("tel:") -> {
				// Example: tel:0123 becomes 0123; replace removes every occurrence of tel:, not
				// only the prefix.
				val phoneNumber = urlText.replace("tel:", "")

				ssoNavigation.outgoing.startIntentCallPhoneNumber(
					mapOf("IOutgoingTechnicalModule.phoneNumber" to phoneNumber)
				)
				true
			}
			else -> {
				try {
					// A missing parameter counts as false. getBooleanQueryParameter throws on an
					// opaque URI, and the catch then returns false.
					val signOut =
						url.getBooleanQueryParameter("externalNavigator", false)

					if (signOut) {
						ssoNavigation.outgoing.startIntentOpenUrl(
							mapOf("IOutgoingTechnicalModule.url" to url.toString())
						)
					}
					signOut
				} catch (exception: Exception) {
					false
				}
			}
		}
	}
}
