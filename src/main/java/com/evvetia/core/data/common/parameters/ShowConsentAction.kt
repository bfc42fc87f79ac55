/*
 * Function object that deletes parameters, passing navigation to the parameters screen as the
 * completion callback.
 */
package com.evvetia.core.data.common.parameters

class ShowConsentAction(private val coordinator: ParametersCoordinator) : () -> Unit {
    override fun invoke() {
        with(coordinator) {
            securityAction.deleteParameters { navigateToParameters() }
        }
    }
}
