/*
 * Logs a page finish and sets the view model's loaded flag to true.
 */
package com.evvetia.phenix.android.core.sso.presentation.viewmodel

class PageFinishedAction(
	val viewModel: SsoViewModel
) : (() -> Unit) {

	override fun invoke() {
		viewModel.logger.logD("onPageFinished")
		viewModel.isLoaded.value = true
	}
}
