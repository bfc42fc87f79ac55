/*
 * Routes a resolved promise value to one of three handlers, picked by the integer case id fixed at
 * construction. The owner, input and state slots are untyped, and each case casts them to the
 * types it needs when onDone runs. Case 0 continues password validation in OperationsService and
 * case 1 passes the init-operation response to SecurityService. Every other id runs the public-key
 * upload completion inline: it schedules an RSA key update and then marks the action authenticated
 * through a shared flag.
 */
package com.evvetia.anrlib.core.services.operation.impl

import android.content.Context
import com.evvetia.anrlib.core.requests.operation.ValidateSensibleOperationRequest
import com.evvetia.anrlib.core.services.security.impl.SecurityService
import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlSecurityAction
import com.evvetia.axolotl.android.anrlib.data.UpdateRsaKeysLambda
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse
import kotlin.jvm.internal.Ref
import org.jdeferred.Deferred
import org.jdeferred.DoneCallback
import org.jdeferred.impl.DeferredObject

internal class OperationDoneCallback<T> : DoneCallback<T> {

    /**
     * Any value other than 0 or 1 selects the key-upload branch.
     */
    private val caseId: Int
    private val owner: Any?
    private val input: Any?
    private val state: Any?

    constructor(
        caseId: Int,
        owner: Any?,
        input: Any?,
        state: Any?
    ) {
        this.caseId = caseId
        this.owner = owner
        this.input = input
        this.state = state
    }

    /**
     * Always selects case 1, and its typed parameters match the casts made in that branch.
     */
    constructor(
        input: ValidateSensibleOperationRequest,
        owner: Context,
        state: DeferredObject<*, *, *>
    ) {
        caseId = 1
        this.owner = owner
        this.input = input
        this.state = state
    }

    /**
     * The casts are only checked here, so a slot or result that does not match its case fails with
     * ClassCastException when the promise resolves, not at construction.
     */
    override fun onDone(result: T) {
        when (caseId) {
            0 -> {
                OperationsService.continuePasswordValidation(
                    owner as OperationsService, input as ValidateSensibleOperationRequest,
                    state as Deferred<*, *, *>, result as String
                )
            }
            1 -> {
                SecurityService.onInitOperationResponse(
                    input as ValidateSensibleOperationRequest, owner as Context,
                    state as Deferred<*, *, *>, result as InitSensitiveOperationJsonResponse
                )
            }
            else -> {
                val `this` = owner as AnrLibAxolotlSecurityAction
                val parameters = input as Map<String, Any>
                val ok = state as Ref.ObjectRef<Boolean>
                `this`.monitor.logD("Send public key to server done !")
                // A login that is missing or not a String throws before the flag is set, so
                // markAuthenticated is not reached.
                val clientId = parameters["IAuthenticationTechnical.login"] as? String
                    ?: throw IllegalArgumentException() // Client ID should be a String
                `this`.activityHolder.invokeWhenActivityIsAvailable(
                    UpdateRsaKeysLambda(clientId))
                // The flag is an ObjectRef shared with whoever built the callback, so that caller
                // can see the success after this returns.
                ok.element = true
                `this`.markAuthenticated(ok.element)
            }
        }
    }

}
