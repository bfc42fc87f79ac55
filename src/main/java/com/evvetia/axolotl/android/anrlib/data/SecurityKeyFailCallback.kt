/*
 * Handles a failed public-key upload by recording a non-network failure with the error's reason
 * name, logging it, and marking the shared security action as not authenticated.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.security.ISecurityService
import org.jdeferred.FailCallback
import kotlin.jvm.internal.Ref

internal class SecurityKeyFailCallback(
    private val isNetworkError: Ref.ObjectRef<Boolean>,
    private val reason: Ref.ObjectRef<String>,
    private val securityAction: AnrLibAxolotlSecurityAction
) :
    FailCallback<ISecurityService.SecurityError> {
    override fun onFail(result: ISecurityService.SecurityError) {
        isNetworkError.element = false
        reason.element = result.reason.name
        securityAction.monitor.logE("Unable to send public key to server - Reason : " + reason.element)
        securityAction.markAuthenticated(false)
    }
}
