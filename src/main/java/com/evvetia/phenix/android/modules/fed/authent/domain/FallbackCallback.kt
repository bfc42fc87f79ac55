/*
 * Forwards to the view model's current onPromptFailed each time it is invoked.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

class FallbackCallback(
    private val viewModel: BiometricAuthViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onPromptFailed.invoke()
    }
}
