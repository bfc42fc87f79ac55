/*
 * Function object that loads parameters, passing navigation to the parameters screen as the
 * completion callback.
 */
package com.evvetia.core.data.common.parameters

class RegisterConsentAction(private val coordinator: ParametersCoordinator) : () -> Unit {
    override fun invoke() {
        with(coordinator) {
            securityAction.loadParameters { navigateToParameters() }
        }
    }
}
