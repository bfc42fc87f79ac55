/*
 * Function object that saves parameters through the coordinator's repository and navigates to the
 * parameters screen on both success and failure.
 */
package com.evvetia.core.data.common.parameters

class RegisterCallbacksAction(private val coordinator: ParametersCoordinator) : () -> Unit {
    override fun invoke() {
        with(coordinator) {
            securityAction.saveParameters(
                    { navigateToParameters() },
                    { navigateToParameters() }
            )
        }
    }
}
