/*
 * Adapts ParametersRepository onto an EnrollmentSource. Each operation puts its callbacks into a
 * map keyed by "IAuthenticationTechnical." names and forwards it: load goes to sendReminder, save
 * to notifyUser and delete to completeEnrollment. Each method returns whatever the forwarded call
 * returns.
 */
package com.evvetia.core.data.common.parameters.data

import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.core.data.common.parameters.domain.ParametersRepository

class SecurityParametersRepository(private val securityAction: EnrollmentSource) : ParametersRepository {

    override fun loadParameters(callback: () -> Unit) = securityAction.sendReminder(
            mapOf(
                    "IAuthenticationTechnical.callback" to callback
            )
    )

    /**
     * Success and failure callbacks travel under separate keys, so swapping the two key strings
     * would swap which callback each outcome receives.
     */
    override fun saveParameters(actionCallback: () -> Unit, actionFailureCallback: () -> Unit) =
            securityAction.notifyUser(
                    mapOf(
                            "IAuthenticationTechnical.actionCallback" to actionCallback,
                            "IAuthenticationTechnical.actionFailureCallback" to actionFailureCallback
                    )
            )

    override fun deleteParameters(actionCallback: () -> Unit) =
            securityAction.completeEnrollment(
                    mapOf(
                            "IAuthenticationTechnical.actionCallback" to actionCallback
                    )
            )

}
