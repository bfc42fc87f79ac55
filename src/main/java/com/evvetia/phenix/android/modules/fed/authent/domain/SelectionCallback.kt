/*
 * Reads the selected profile's access code when invoked and passes it to onProfileSelected, doing
 * nothing if it is null.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

class SelectionCallback(
    private val viewModel: BiometricAuthViewModel
) : () -> Unit {
    override fun invoke() {
        val userCode = viewModel.selectedProfile.value?.accessCode
        if (userCode != null) {
            viewModel.onProfileSelected.invoke(userCode)
        }
    }
}
