/*
 * Logs a page start and sets the view model's loaded flag to false, which PageFinishedAction sets
 * back to true.
 */
package com.evvetia.phenix.android.core.sso.presentation.viewmodel

class PageStartedAction(
	val viewModel: SsoViewModel
) : (() -> Unit) {

	override fun invoke() {
		viewModel.logger.logD("onPageStarted")
		viewModel.isLoaded.value = false
	}
}
